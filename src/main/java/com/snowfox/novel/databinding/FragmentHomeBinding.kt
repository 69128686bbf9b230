/*
 * Holds the home screen's root, title bar, pull-to-refresh layout and list, each found once by id
 * so that fragment code reaches them as fields.
 */
package com.snowfox.novel.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.snowfox.novel.R

/**
 * The views of fragment_home.xml that the code binds.
 */
class FragmentHomeBinding(
    private val rootView: LinearLayout,
    val titleBar: LinearLayout,
    val refreshLayout: SwipeRefreshLayout,
    val recyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Binds a view that is already inflated; the root must be a LinearLayout, or the cast
         * throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = FragmentHomeBinding(
            view as LinearLayout,
            view.findViewById(R.id.title_bar),
            view.findViewById(R.id.refresh_layout),
            view.findViewById(R.id.recycler_view)
        )
    }
}
