/*
 * Renders the home feed as a multi-type list with a rank row, a gender row and a like row, each
 * drawn by its own item binder. Items are routed to the binder registered for their class. The
 * rank and gender binders follow one pattern: they fill cached lists once from the first bound
 * data, keep the last bound tab views, and swap a nested grid adapter's contents when a tab is
 * tapped. A tab counts as selected when its background shares the selection drawable's constant
 * state. The like binder forwards the title of a tapped item to the callback.
 */
package io.legado.app.ui.main.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.snowfox.novel.R
import com.snowfox.novel.databinding.ItemByGenderClassifyBinding
import com.snowfox.novel.databinding.ItemLikeClassifyBinding
import com.snowfox.novel.databinding.ItemPopularNovelBinding

import io.legado.app.data.entities.HomeListData

/**
 * callback only receives titles from LikeBinder; the rank and gender item listeners are given this
 * adapter itself.
 */
class HomeAdapter(val callback: ItemClickCallback) : BaseBinderAdapter(){
    interface ItemClickCallback {
        fun onTitleClick(title: String)
    }

    private val rankBinder = RankBinder()
    private val genderBinder = GenderBinder()
    init {
        val likeBinder = LikeBinder()
        // Two subtypes get their own binders, and the base HomeListDataItem class is bound to
        // LikeBinder, so a like row must arrive as that base class.
        addItemBinder(HomeListData.HomeListDataItem.RankList::class.java, rankBinder)
        addItemBinder(HomeListData.HomeListDataItem.Sex::class.java, genderBinder)
        addItemBinder(HomeListData.HomeListDataItem::class.java, likeBinder)
    }

    inner class RankBinder : QuickViewBindingItemBinder<HomeListData.HomeListDataItem.RankList, ItemPopularNovelBinding>(),View.OnClickListener{
        /**
         * These point at the views of the most recently bound holder, and onClick clears
         * backgrounds through them, so a click reaching an older holder resets the newest holder's
         * tabs.
         */
        private var firstTab: TextView? = null
        private var secondTab: TextView? = null
        private var thirdTab: TextView? = null
        /**
         * The lists are shared across all binds and filled only while empty: if the first bind
         * brings 6 recommend items and a later one brings 8, the grid keeps the 6.
         */
        val recommendList: ArrayList<HomeListData.HomeListDataItem.RankList.Recommend> by lazy{ ArrayList() }
        val popularList: ArrayList<HomeListData.HomeListDataItem.RankList.Popular> by lazy{ ArrayList() }
        val newBookList:ArrayList<HomeListData.HomeListDataItem.RankList.NewBook> by lazy{ ArrayList() }
        /**
         * A single nested adapter instance is reused for every bind of this row.
         */
        private val hotAdapter: HotListAdapter by lazy { HotListAdapter() }
        /**
         * Each bind gets a new instance, as a LayoutManager can be attached to only one
         * RecyclerView at a time.
         */
        private val rankLayoutManager get() = GridLayoutManager(context, 2)
        private val rankBackground by lazy{ ContextCompat.getDrawable(context, R.drawable.shape_recommend_gift_tab_s) }

        /**
         * currentTab is 1 for recommend, 2 for popular and 3 for new book. It outlives rebinds, so
         * a rebound row reopens on the tab chosen last.
         */
        private var currentTab = 1
        val selectedType get() = currentTab

        override fun convert(holder: BinderVBHolder<ItemPopularNovelBinding>, data: HomeListData.HomeListDataItem.RankList) {
            holder.viewBinding.apply {
                firstTab = tvRecommend
                secondTab = tvPopular
                thirdTab = tvNewBook
                // Listeners are set again on each bind because the holder's views may be new.
                firstTab!!.setOnClickListener(this@RankBinder)
                secondTab!!.setOnClickListener(this@RankBinder)
                thirdTab!!.setOnClickListener(this@RankBinder)

                rv.layoutManager = rankLayoutManager
                rv.adapter = hotAdapter
                if (recommendList.size < 1){
                    recommendList.addAll(data.recommend)
                }
                if(popularList.size < 1){
                    popularList.addAll(data.popular)
                }
                if(newBookList.size < 1){
                    newBookList.addAll(data.newBook)
                }
                // Each bind shows the list of the selected tab in the grid.
                hotAdapter.setList(when (currentTab) { 2 -> popularList; 3 -> newBookList; else -> recommendList })
                // The item listener is rebuilt on each bind with this binder and the outer
                // adapter, so it can see the current selectedType.
                hotAdapter.setOnItemClickListener(RankItemClickListener(this@RankBinder,this@HomeAdapter))
            }
        }

        override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemPopularNovelBinding {
            return ItemPopularNovelBinding.inflate(inflater, parent, false)
        }

        // 已选中时返回 true，否则设置选中背景并返回 false
        fun highlightTab(view: View): Boolean{
            // A null background never matches, so an unselected tab gets the selection drawable
            // and the method reports false, meaning the caller should switch.
            return if (view.background?.constantState == rankBackground!!.constantState){
                true
            }else{
                view.background = rankBackground
                false
            }
        }

        /**
         * The nested data is emptied before the chosen tab's list is handed over, and the cached
         * lists themselves are left untouched.
         */
        fun <T : Any> refreshList(list: ArrayList<T>){
            hotAdapter.data.clear()
            hotAdapter.setList(list)
        }

        /**
         * Tapping the tab that is already selected does nothing. For example, with popular shown
         * (currentTab 2), tapping recommend highlights it, sets currentTab to 1, clears the other
         * two tab backgrounds and shows recommendList.
         */
        override fun onClick(v: View?) {
            when(v?.id){
                R.id.tv_recommend -> {
                    // This branch runs only when v?.id matched, so v is non-null here.
                    if (!highlightTab(v!!)){
                        currentTab = 1
                        secondTab?.background = null
                        thirdTab?.background = null
                        refreshList(recommendList)
                    }
                }
                R.id.tv_popular -> {
                    if(!highlightTab(v!!)){
                        currentTab = 2
                        firstTab?.background = null
                        thirdTab?.background = null
                        refreshList(popularList)
                    }
                }
                R.id.tv_new_book -> {
                    if(!highlightTab(v!!)){
                        currentTab = 3
                        secondTab?.background = null
                        firstTab?.background = null
                        refreshList(newBookList)
                    }
                }
            }
        }
    }

    /**
     * Same tab pattern as RankBinder, with two tabs (1 man, 2 female) over a three-column grid.
     */
    inner class GenderBinder : QuickViewBindingItemBinder<HomeListData.HomeListDataItem.Sex,ItemByGenderClassifyBinding>(),
        View.OnClickListener{
        private var firstTab: TextView? = null
        private var secondTab: TextView? = null
        val manList: ArrayList<HomeListData.HomeListDataItem.Sex.Man> by lazy { ArrayList() }
        val femaleList: ArrayList<HomeListData.HomeListDataItem.Sex.Female> by lazy { ArrayList() }
        private val genderAdapter: GenderListAdapter by lazy { GenderListAdapter() }
        private val genderLayoutManager get() = GridLayoutManager(context, 3)
        private val genderBackground by lazy{ ContextCompat.getDrawable(context, R.drawable.shape_recommend_gift_tab_s) }

        private var currentTab = 1
        val selectedType get() = currentTab

        override fun convert(holder: BinderVBHolder<ItemByGenderClassifyBinding>, data: HomeListData.HomeListDataItem.Sex) {
            holder.viewBinding.apply {
                firstTab = tvSexMan
                secondTab = tvSexWoman
                firstTab!!.setOnClickListener(this@GenderBinder)
                secondTab!!.setOnClickListener(this@GenderBinder)

                rvByGender.layoutManager = genderLayoutManager
                rvByGender.adapter = genderAdapter
                // Filled only while empty, as in RankBinder, so data from later binds is ignored
                // once a list has entries.
                if (manList.size < 1){
                    manList.addAll(data.man)
                }
                if(femaleList.size < 1){
                    femaleList.addAll(data.female)
                }
                // The shown list follows currentTab, so a rebind keeps the female list if that tab
                // was chosen.
                genderAdapter.setList(if (currentTab == 2) femaleList else manList)
                genderAdapter.setOnItemClickListener(SexItemClickListener(this@GenderBinder, this@HomeAdapter))
            }
        }

        override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemByGenderClassifyBinding {
            return ItemByGenderClassifyBinding.inflate(inflater, parent,false)
        }

        // 已选中时返回 true，否则设置选中背景并返回 false
        fun highlightTab(view: View): Boolean{
            // Returns true when the tab already carries the selection drawable; otherwise applies
            // it and returns false so onClick switches lists.
            return if (view.background?.constantState == genderBackground!!.constantState){
                true
            }else{
                view.background = genderBackground
                false
            }
        }

        override fun onClick(v: View?) {
            when(v?.id){
                R.id.tv_sex_man -> {
                    if (!highlightTab(v!!)){
                        currentTab = 1
                        secondTab?.background = null
                        // The nested data is emptied before the chosen gender list is set, and
                        // manList and femaleList stay intact.
                        genderAdapter.data.clear()
                        genderAdapter.setList(manList)
                    }
                }

                R.id.tv_sex_woman -> {
                    if (!highlightTab(v!!)){
                        currentTab = 2
                        firstTab?.background = null
                        genderAdapter.data.clear()
                        genderAdapter.setList(femaleList)
                    }
                }
            }
        }
    }

    /**
     * Has no tabs or cached lists, and acts as the item click listener of its own nested list.
     */
    inner class LikeBinder : QuickViewBindingItemBinder<HomeListData.HomeListDataItem,ItemLikeClassifyBinding>(),OnItemClickListener{
        private val likeLayoutManager get() = LinearLayoutManager(context)
        private val likeAdapter by lazy { LikeListAdapter() }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // position indexes the list set in the latest convert, and each entry is cast to Like
            // to read its title, so every entry of data.like must be a Like.
            callback.onTitleClick((likeAdapter.data[position] as HomeListData.HomeListDataItem.Like).title)
        }

        override fun convert(holder: BinderVBHolder<ItemLikeClassifyBinding>, data: HomeListData.HomeListDataItem) {
            holder.viewBinding.apply {
                rvGuessYouLike.layoutManager = likeLayoutManager
                rvGuessYouLike.adapter = likeAdapter
                // Unlike the other binders, the like list is replaced on every bind with the bound
                // item's data.
                likeAdapter.setList(data.like)
                likeAdapter.setOnItemClickListener(this@LikeBinder)
            }
        }

        override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int
        ): ItemLikeClassifyBinding {
            return ItemLikeClassifyBinding.inflate(inflater, parent, false)
        }
    }

}
