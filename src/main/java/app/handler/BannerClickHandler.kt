/*
 * Uses one object in two roles. As a banner listener it sends the clicked banner's title to the
 * HomeFragment. As a listener event it reports bannerList, cast to t1_2, as changed parameters to
 * a PlaybackListener. An instance only works in the role whose cast matches what bannerList holds.
 */
package app.handler

import com.google.android.exoplayer2.t1_2
import com.youth.banner.listener.OnBannerListener

import io.legado.app.data.entities.HomeListData
import io.legado.app.ui.main.home.HomeFragment

import util.ListenerSet

class BannerClickHandler(
    val fragment: Any,
    val bannerList: Any
) : ListenerSet.Event, OnBannerListener<Any?> {
    override fun invoke(e: Any?) {
        val parameters = bannerList as t1_2
        (e as PlaybackListener).onParametersChanged(parameters)
    }

    override fun OnBannerClick(data: Any?, position: Int) {
        val homeFragment = this.fragment as HomeFragment
        // position indexes the list directly, so it must be in bounds and that item must be a
        // Banner.
        val banners = this.bannerList as List<*>
        homeFragment.onTitleClick((banners[position] as HomeListData.HomeListDataItem.Banner).title)
    }
}
