/*
 * Turns a tap in a gender group's book list into a title search through the HomeAdapter's
 * callback, choosing the list from the group's selectedType at tap time.
 */
package io.legado.app.ui.main.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class SexItemClickListener(private val sexGroup: HomeAdapter.GenderBinder, private val homeAdapter: HomeAdapter) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val sexActionCallback = homeAdapter.callback
        // 1 reads manList and 2 reads femaleList; any other value ignores the tap.
        when(sexGroup.selectedType){
            // The position must index the list currently shown.
            1 -> { sexActionCallback.onTitleClick(sexGroup.manList[position].title) }
            2 -> { sexActionCallback.onTitleClick(sexGroup.femaleList[position].title) }
        }
    }

}
