/*
 * Turns a tap in a rank group's book list into a title search through the HomeAdapter's callback.
 */
package io.legado.app.ui.main.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class RankItemClickListener(private val rankGroup: HomeAdapter.RankBinder, private val homeAdapter: HomeAdapter) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val rankActionCallback = homeAdapter.callback
        // selectedType is read at tap time: 1 picks recommendList, 2 popularList and 3
        // newBookList; any other value ignores the tap.
        when(rankGroup.selectedType){
            // The position must index the list currently shown.
            1 -> { rankActionCallback.onTitleClick(rankGroup.recommendList[position].title) }
            2 -> { rankActionCallback.onTitleClick(rankGroup.popularList[position].title) }
            3 -> { rankActionCallback.onTitleClick(rankGroup.newBookList[position].title) }
        }
    }

}
