/*
 * Binds a row that holds two gender text views and its own nested RecyclerView. inflate creates
 * the row and hands it to bind, which casts the root and finds the children by id.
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
 * The views of item_by_gender_classify.xml that the code binds.
 */
class ItemByGenderClassifyBinding(
    private val rootView: LinearLayout,
    val tvSexMan: TextView,
    val tvSexWoman: TextView,
    val rvByGender: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemByGenderClassifyBinding(
            view as LinearLayout,
            view.findViewById(R.id.tv_sex_man),
            view.findViewById(R.id.tv_sex_woman),
            view.findViewById(R.id.rv_by_gender)
        )

        /**
         * Inflates with attachToRoot false so that inflate returns the row itself and not the
         * parent. The row is then added to parent only when attachToParent is true; a null parent
         * adds nothing.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemByGenderClassifyBinding {
            val view = inflater.inflate(R.layout.item_by_gender_classify, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }
    }
}
