/*
 * Binds a row whose root is the RecyclerView itself; inflate builds the row detached and then
 * hands it to bind.
 */
package com.snowfox.novel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.snowfox.novel.R

/**
 * The views of item_like_classify.xml that the code binds.
 */
class ItemLikeClassifyBinding(
    val rvGuessYouLike: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rvGuessYouLike

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemLikeClassifyBinding(view as RecyclerView)

        /**
         * Passing false to inflate keeps the returned view the row, not the parent; attachToParent
         * then adds it, and a null parent adds nothing.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemLikeClassifyBinding {
            val view = inflater.inflate(R.layout.item_like_classify, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }
    }
}
