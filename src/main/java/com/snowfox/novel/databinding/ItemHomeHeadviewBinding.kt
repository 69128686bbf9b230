/*
 * Binds a row whose root is the banner itself, so getRoot and the banner field return the same
 * view.
 */
package com.snowfox.novel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.snowfox.novel.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter

/**
 * The views of item_home_headview.xml that the code binds.
 */
class ItemHomeHeadviewBinding(
    val banner: Banner<Any?, BannerImageAdapter<Any?>>
) : ViewBinding {
    override fun getRoot(): View = banner

    companion object {
        /**
         * The cast is unchecked for Banner's type arguments; only a view that isn't a Banner
         * throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = ItemHomeHeadviewBinding(view as Banner<Any?, BannerImageAdapter<Any?>>)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemHomeHeadviewBinding {
            val view = inflater.inflate(R.layout.item_home_headview, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }
    }
}
