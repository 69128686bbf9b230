/*
 * Loads the home feed for HomeFragment: it fetches JSON text over HTTP, parses it with Gson into
 * HomeListData and posts it to homeData, which the fragment observes. Fetching and parsing run on
 * the IO dispatcher and report failure by throwing NetworkException or ParseException.
 * loadHomeData catches ApiException and shows its message as a short toast on the main thread.
 */
package io.legado.app.ui.main.home

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.exception.ApiException
import app.exception.NetworkException
import app.exception.ParseException
import appcontext.appContext
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.snowfox.novel.R
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.HomeListData
import io.legado.app.utils.getPrefString
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(application: Application) : BaseViewModel(application) {

    val homeData = MutableLiveData<HomeListData>()

    fun loadHomeData(scope: CoroutineScope) {
        // Runs in the caller's scope on the IO dispatcher
        scope.launch(Dispatchers.IO) {
            try {
                // postValue is used because this runs off the main thread; observers get the value
                // on the main thread.
                homeData.postValue(parseHomeData(fetchHomeFeed()))
            } catch (e: ApiException) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(appContext, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Reads the feed from the address kept in the "homeFeedUrl" setting.
     */
    private fun fetchHomeFeed(): String {
        // Falls back to the home_feed_url string resource when the setting is absent.
        val url = getPrefString(appContext, "homeFeedUrl", appContext.getString(R.string.home_feed_url))
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                // Any status other than 200 ends the fetch, with the code and URL in the message.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw NetworkException("HTTP ${connection.responseCode}: $url")
                }
                // The whole body is read as one string and decoded as UTF-8, Kotlin's reader
                // default; use closes the stream and finally closes the connection.
                return connection.inputStream.use { it.reader().readText() }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            throw NetworkException("${e.javaClass.simpleName}: ${e.message}")
        }
    }

    private fun parseHomeData(json: String): HomeListData {
        try {
            // Gson returns null for empty input, which becomes ParseException; syntax errors are
            // rethrown as ParseException too.
            return Gson().fromJson(json, HomeListData::class.java)
                ?: throw ParseException("Empty home feed")
        } catch (e: JsonParseException) {
            throw ParseException("Bad home feed: ${e.message}")
        }
    }

}
