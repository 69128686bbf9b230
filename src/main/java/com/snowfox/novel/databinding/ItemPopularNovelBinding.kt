/*
 * Binds a row with three text tabs and a single RecyclerView under a LinearLayout root. inflate
 * creates the row detached, and bind finds the four children by id.
 */
package com.snowfox.novel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.snowfox.novel.R

/**
 * The views of item_popular_novel.xml that the code binds.
 */
class ItemPopularNovelBinding(
    private val rootView: LinearLayout,
    val tvRecommend: TextView,
    val tvPopular: TextView,
    val tvNewBook: TextView,
    val rv: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root must be a LinearLayout, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = ItemPopularNovelBinding(
            view as LinearLayout,
            view.findViewById(R.id.tv_recommend),
            view.findViewById(R.id.tv_popular),
            view.findViewById(R.id.tv_new_book),
            view.findViewById(R.id.rv)
        )

        /**
         * attachToRoot is false so that the inflated row comes back, not the parent; the row is
         * added to parent only when attachToParent is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPopularNovelBinding {
            val view = inflater.inflate(R.layout.item_popular_novel, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }
    }
}
