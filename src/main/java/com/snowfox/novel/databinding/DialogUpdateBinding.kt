/*
 * Holds a LinearLayout root with title and content texts and a close button, found once by id so
 * that callers use fields instead of repeated lookups.
 */
package com.snowfox.novel.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.snowfox.novel.R

/**
 * The views of dialog_update.xml that the code binds.
 */
class DialogUpdateBinding(
    private val rootView: LinearLayout,
    val tvTitle: TextView,
    val tvContent: TextView,
    val btnClose: Button
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root must be a LinearLayout, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = DialogUpdateBinding(
            view as LinearLayout,
            view.findViewById(R.id.tv_title),
            view.findViewById(R.id.tv_content),
            view.findViewById(R.id.btn_close)
        )
    }
}
