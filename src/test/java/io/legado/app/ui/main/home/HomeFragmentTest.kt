/*
 * Runs the home screen against a feed served over HTTP on this machine. Each launch writes a body
 * into a temp file and points the homeFeedUrl preference at the local server. It then starts
 * MainActivity and pumps the main looper until the load ends. Tests then read adapters and views
 * to check several behaviours: section rows and grids, tab switching, search launches from every
 * entry point, error toasts, banner autoplay tied to the activity's lifecycle, and pull-to-refresh
 * being allowed only at the top of the list. The default tall screen makes the lists lay out
 * enough children for getChildAt and view-holder lookups.
 */
package io.legado.app.ui.main.home

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appcontext.appContext
import com.chad.library.adapter.base.BaseQuickAdapter
import com.snowfox.novel.R
import com.youth.banner.Banner
import feed.startFeedServer
import io.legado.app.data.entities.HomeListData.HomeListDataItem
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.main.MainActivity
import io.legado.app.utils.putPrefString
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class HomeFragmentTest {
    /**
     * The server reads this file again on every request, so a second launch in the same test is
     * served the newly written body.
     */
    private val feed = File.createTempFile("home", ".json").apply { deleteOnExit() }
    /**
     * Port 0 lets the system pick a free port, which launch reads back through
     * server.address.port.
     */
    private val server = startFeedServer(feed, 0)
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter rather than a stored value, so it always follows the controller of the latest
     * launch.
     */
    private val activity get() = controller.get()

    @After
    fun stopServer() = server.stop(0)

    /** Starts the app against the feed server serving body, and waits until the load ends. */
    private fun launch(body: String, url: String = "http://127.0.0.1:${server.address.port}/") {
        feed.writeText(body)
        // Written before the activity is built, so the very first load uses this URL.
        putPrefString(appContext, "homeFeedUrl", url)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The load goes over a real socket off the main thread. Sixty rounds of 50 ms give it
        // about 3 seconds of wall time, and each idle runs whatever results it posted. A slower
        // load leaves the screen empty when the assertions run.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * The relative path is resolved against the test process's working directory.
     */
    private fun launchSample() = launch(File("stubs/feed/home.json").readText())

    /**
     * Reads each item's title by calling getTitle reflectively, so it works for whatever item
     * class the grid adapter holds. It throws if an item is null or lacks that method.
     */
    private fun titles(list: Int) =
        (activity.findViewById<RecyclerView>(list).adapter as BaseQuickAdapter<*, *>)
            .data.map { it!!.javaClass.getMethod("getTitle").invoke(it) }

    /** The title that the last started SearchActivity shows in its search box. */
    private fun searchedKey(): String {
        // Takes one recorded activity start from the shadow, so each call must follow exactly one
        // click that starts a search.
        val intent = shadowOf(activity).nextStartedActivity
        // Builds the real SearchActivity from that intent, so the check covers what the screen
        // shows rather than the intent's extras.
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        return search.findViewById<SearchView>(R.id.search_view).query.toString()
    }

    @Test
    fun startShowsTheFeed() {
        launchSample()
        assertTrue(activity.supportFragmentManager.fragments.single() is HomeFragment)
        val rows = (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as HomeAdapter).data
        // The sample feed must yield exactly three rows, in this order: rank list, gender section,
        // then a plain section.
        assertEquals(listOf(HomeListDataItem.RankList::class, HomeListDataItem.Sex::class, HomeListDataItem::class),
            rows.map { it::class })
        assertEquals(listOf("River Town", "Cloud Palace"), titles(R.id.rv))
        assertEquals("Sword Emperor", activity.findViewById<RecyclerView>(R.id.rv_by_gender)
            .getChildAt(0).findViewById<TextView>(R.id.tv_title).text)
        assertEquals("Lost Compass", activity.findViewById<RecyclerView>(R.id.rv_guess_you_like)
            .getChildAt(1).findViewById<TextView>(R.id.tv_title).text)
        // realCount counts the data pages only, not the extra pages the banner adds for looping.
        assertEquals(2, activity.findViewById<Banner<*, *>>(R.id.banner).realCount)
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    fun repeatedSectionsEachShowTheirGrid() {
        val sample = File("stubs/feed/home.json").readText().trim()
        // Joins two copies of the sample array into one. trim removes the trailing newline so
        // dropLast cuts the closing bracket, and drop(1) cuts the second copy's opening bracket.
        // For example, "[a,b]" becomes "[a,b,a,b]".
        launch(sample.dropLast(1) + "," + sample.drop(1))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The data has three rows per copy, and the positions checked are one past their data
        // index. So the first copy's rank and gender rows are at 1 and 2, and the second copy's at
        // 4 and 5. Each of them must fill its own grid.
        for ((position, grid) in listOf(1 to R.id.rv, 2 to R.id.rv_by_gender, 4 to R.id.rv, 5 to R.id.rv_by_gender)) {
            val rows = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RecyclerView>(grid)
            assertEquals(2, rows.childCount)
        }
    }

    @Test
    fun failedLoadShowsToast() {
        // Nothing is expected to listen on port 1, so the connection fails and the toast starts
        // with the exception's class name. The "[]" body is never fetched.
        launch("[]", "http://127.0.0.1:1/")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ConnectException"))
        // A JSON object of the wrong shape is reported as a bad feed. getTextOfLatestToast returns
        // only the newest toast, so this assertion sees the second load's message.
        launch("{\"not\": \"a feed\"}")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bad home feed"))
    }

    @Test
    fun tabsSwitchTheGrids() {
        launchSample()
        // Tab clicks update the grid synchronously; the titles are checked right after the click
        // with no looper idle.
        activity.findViewById<TextView>(R.id.tv_new_book).performClick()
        assertEquals(listOf("First Snow", "Dawn Harbor"), titles(R.id.rv))
        activity.findViewById<TextView>(R.id.tv_popular).performClick()
        assertEquals(listOf("Iron Mountain", "Moon Lantern"), titles(R.id.rv))
        // The tab that lost the selection must have its background cleared to null.
        assertEquals(null, activity.findViewById<TextView>(R.id.tv_new_book).background)
        activity.findViewById<TextView>(R.id.tv_sex_woman).performClick()
        assertEquals(listOf("Peach Garden", "Silk Road Bride"), titles(R.id.rv_by_gender))
        activity.findViewById<TextView>(R.id.tv_sex_man).performClick()
        assertEquals(listOf("Sword Emperor", "Dragon Gate"), titles(R.id.rv_by_gender))
    }

    @Test
    fun clickOnTheSelectedTabChangesNothing() {
        launchSample()
        var changes = 0
        // The observer watches only the rank grid, so the gender click on tv_sex_man is expected
        // to leave this count alone in any case.
        val grid = activity.findViewById<RecyclerView>(R.id.rv).adapter!!
        grid.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only notifyDataSetChanged reaches onChanged; item-range notifications would not be
            // counted here.
            override fun onChanged() { changes++ }
        })
        // Clicking the tabs that are already selected after launch must not reload the grid.
        activity.findViewById<TextView>(R.id.tv_recommend).performClick()
        activity.findViewById<TextView>(R.id.tv_sex_man).performClick()
        assertEquals(0, changes)
        activity.findViewById<TextView>(R.id.tv_popular).performClick()
        // The first popular click refreshes once. Clicking it again, now that it is selected, must
        // add nothing, so the count stays 1.
        activity.findViewById<TextView>(R.id.tv_popular).performClick()
        assertEquals(1, changes)
    }

    @Test
    fun clicksOpenSearchWithTheTitle() {
        launchSample()
        activity.findViewById<TextView>(R.id.tv_popular).performClick()
        // Lets the grid lay out the new tab's children before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<RecyclerView>(R.id.rv).getChildAt(1).performClick()
        assertEquals("Moon Lantern", searchedKey())
        activity.findViewById<RecyclerView>(R.id.rv_by_gender).getChildAt(1).performClick()
        assertEquals("Dragon Gate", searchedKey())
        activity.findViewById<RecyclerView>(R.id.rv_guess_you_like).getChildAt(0).performClick()
        assertEquals("Quiet Library", searchedKey())
        val banner = activity.findViewById<Banner<*, *>>(R.id.banner)
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child. currentItem is
        // an adapter position, so the holder at that position is the page on screen.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
        assertEquals("Star Sea Voyage", searchedKey())
        // Passing true submits the query, which must open search with the typed text.
        activity.findViewById<SearchView>(R.id.search_view).setQuery("Moon", true)
        assertEquals("Moon", searchedKey())
        activity.findViewById<LinearLayout>(R.id.ll_search_fake).performClick()
        assertEquals("", searchedKey())
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // A pull gesture is hard to drive in a unit test, so the test reads SwipeRefreshLayout's
        // private listener field by reflection and calls it directly. This breaks if that field is
        // renamed.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals("", searchedKey())
    }

    @Test
    @Config(qualifiers = "w400dp-h500dp")
    fun bannerLoopsOnlyWhileShownAndRefreshOnlyAtTop() {
        launchSample()
        val banner = activity.findViewById<Banner<*, *>>(R.id.banner)
        val first = banner.currentItem
        // Advances the looper clock by 4 seconds, so the banner's autoplay delay must be shorter
        // than that for the page to change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNotEquals(first, banner.currentItem)
        // After pause, 8 more seconds must leave the page unchanged, so autoplay has to stop while
        // the activity is not shown.
        controller.pause()
        val paused = banner.currentItem
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(paused, banner.currentItem)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // Once the list has scrolled away from the top, refresh must be off. Scrolling back to the
        // top must turn it on again.
        list.scrollBy(0, 200)
        assertFalse(refresh.isEnabled)
        list.scrollBy(0, -200)
        assertTrue(refresh.isEnabled)
    }
}
