/*
 * Holds a LinearLayout root with a content text and confirm and close buttons, each found once by
 * id so that callers reach them as fields.
 */
package com.snowfox.novel.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.snowfox.novel.R

/**
 * The views of dialog_review.xml that the code binds.
 */
class DialogReviewBinding(
    private val rootView: LinearLayout,
    val tvContent: TextView,
    val btnConfirm: Button,
    val btnClose: Button
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Casts the given view to LinearLayout, so any other root throws ClassCastException; the
         * children are then found under it by id.
         */
        @JvmStatic
        fun bind(view: View) = DialogReviewBinding(
            view as LinearLayout,
            view.findViewById(R.id.tv_content),
            view.findViewById(R.id.btn_confirm),
            view.findViewById(R.id.btn_close)
        )
    }
}
