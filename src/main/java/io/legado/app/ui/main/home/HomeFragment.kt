/*
 * Shows the home screen: a search title bar and a pull-to-refresh list whose header holds an image
 * banner, with rows built from the home feed. onFragmentCreated wires up the search views and the
 * list, observes HomeViewModel.homeData, and only then asks the view model to load, so rows and
 * banners appear once the feed is posted. The fake search bar, pull-to-refresh and query submit
 * all open SearchActivity, as does onTitleClick, the HomeAdapter callback. The banner's
 * auto-scroll is started and stopped by the list's scroll state, by onResume and onPause, and by
 * each new banner list.
 */
package io.legado.app.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handler.BannerClickHandler
import com.snowfox.novel.R
import com.snowfox.novel.databinding.FragmentHomeBinding
import com.snowfox.novel.databinding.ItemHomeHeadviewBinding
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import image.ImageLoader
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.HomeListData
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.utils.setEdgeEffectColor
import io.legado.app.utils.viewbindingdelegate.viewBinding
import theme.primaryColor

class HomeFragment :
    VMBaseFragment<HomeViewModel>(R.layout.fragment_home),
    HomeAdapter.ItemClickCallback {

    override val viewModel by viewModels<HomeViewModel>()
    private val binding by viewBinding(FragmentHomeBinding::bind)
    /**
     * Gets this fragment as its ItemClickCallback, so onTitleClick is the callback method it
     * holds.
     */
    private val adapter = HomeAdapter(this)
    /**
     * Looked up lazily inside titleBar, so it must not be read before the view binding exists.
     */
    private val searchView by lazy {
        binding.titleBar.findViewById<SearchView>(R.id.search_view)
    }
    /**
     * Inflated against refreshLayout for its layout params; onFragmentCreated adds it to the list as
     * its header.
     */
    private val headBinding by lazy {
        ItemHomeHeadviewBinding.inflate(
            LayoutInflater.from(context),
            binding.refreshLayout, false
        )
    }

    private val items: ArrayList<Any> = arrayListOf()

    private var bannerPlaying: Boolean = false

    /**
     * Opens SearchActivity with the given keyword; callers pass an empty string to open search
     * without one.
     */
    override fun onTitleClick(name: String) {
        SearchActivity.start(requireContext(), name)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

        binding.titleBar.findViewById<LinearLayout>(R.id.ll_search_fake).setOnClickListener {
            onTitleClick("")
        }
        // The submit button is enabled and focus is cleared, so the field is not focused when the
        // screen opens; a submitted query goes straight to SearchActivity.
        searchView.apply {
            isSubmitButtonEnabled = true
            setQueryHint(getString(R.string.search_book_key))
            clearFocus()
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    SearchActivity.start(requireContext(), query)
                    // Returning false leaves the SearchView's default submit handling in place
                    // after the search is started.
                    return false
                }
                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })
        }

        // Pull-to-refresh opens search with an empty keyword instead of reloading, so the spinner
        // is hidden again at once.
        binding.refreshLayout.setOnRefreshListener {
            onTitleClick("")
            binding.refreshLayout.isRefreshing = false
        }

        // Pauses the banner while the user drags and resumes it once scrolling is idle; the
        // settling state changes neither.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startBanner()
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    stopBanner()
                }
            }

            // Holds the last first visible child, and keeps it while the list has no children, so
            // the check below uses the previous view.
            private var firstChildView: View? = null

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.childCount > 0) {
                    firstChildView = recyclerView.getChildAt(0)
                }
                val curPos = firstChildView?.let {
                    recyclerView.getChildLayoutPosition(it)
                } ?: 0
                // Refresh is enabled only at the very top: the first visible child is at layout
                // position 0 and its top is not above the list. Example: position 0 with top -20
                // after a small scroll gives false; top 0 gives true. If no child was ever seen,
                // this gives 0 and 0, so refresh is enabled.
                binding.refreshLayout.isEnabled =
                    0 == curPos && (firstChildView?.top ?: 0) >= 0
            }

        })
        binding.recyclerView.setEdgeEffectColor(primaryColor)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Accessing headBinding here inflates the header on first use, after the adapter is
        // attached.
        adapter.addHeaderView(headBinding.root)

        // Observed with the fragment as lifecycle owner; each posted HomeListData replaces all
        // rows and the banner.
        viewModel.homeData.observe(this) {
            items.clear()
            items.add(it)
            // Each item's rank list, gender lists and like list become rows; banners fill the head.
            adapter.setList(it.flatMap { item ->
                listOfNotNull(item.rankList, item.sex, item.takeIf { item.like != null })
            })
            // Banners from all items are joined in order into one list.
            showBanner(it.flatMap { item -> item.banner.orEmpty() })
            adapter.notifyDataSetChanged()
        }
        // The load is requested after the observer is registered; the fragment is passed as the
        // coroutine scope.
        viewModel.loadHomeData(this)
    }

    /**
     * The banner's auto-scroll follows the fragment's visibility through onPause and onResume.
     */
    override fun onPause() {
        super.onPause()
        stopBanner()
    }

    override fun onResume() {
        super.onResume()
        startBanner()
    }

    /**
     * Replaces the banner adapter on each feed, binds click handling to the same list, then starts
     * auto-scroll. Items arrive as Any? and are cast back to Banner.
     */
    private fun showBanner(banners: List<HomeListData.HomeListDataItem.Banner>) {
        headBinding.banner.setAdapter(object : BannerImageAdapter<Any?>(banners) {
            override fun onBindView(holder: BannerImageHolder, data: Any?, position: Int, size: Int) {
                val banner = data as HomeListData.HomeListDataItem.Banner
                ImageLoader.load(holder.itemView.context, banner.img).into(holder.imageView)
            }
        }).setOnBannerListener(BannerClickHandler(this, banners))
        startBanner()
    }

    fun startBanner() {
        // With no banners (realCount 0) there is nothing to scroll, so both start and stop return
        // early.
        if (headBinding.banner.realCount < 1) {
            return
        }
            headBinding.banner.isAutoLoop(true)
            headBinding.banner.start() //开始滚动
    }

    fun stopBanner() {
        if (headBinding.banner.realCount < 1) {
            return
        }
        headBinding.banner.stop()    //  停止滚动
        headBinding.banner.isAutoLoop(false)
        // Jumps to the current page with smooth scrolling off.
        headBinding.banner.setCurrentItem(headBinding.banner.currentItem, false)
    }

}
