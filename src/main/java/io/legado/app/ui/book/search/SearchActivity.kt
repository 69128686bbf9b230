/*
 * Builds a SearchView in code, already expanded, and fills it from the key extra; start is the way
 * to open it with a key.
 */
package io.legado.app.ui.book.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.snowfox.novel.R

/**
 * Opens with the key that it was started with in its search box.
 */
class SearchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val searchView = SearchView(this)
        searchView.id = R.id.search_view
        // Not iconified, so the text field shows at once instead of a search icon.
        searchView.setIconifiedByDefault(false)
        // false puts the text in the box without submitting it.
        searchView.setQuery(intent.getStringExtra("key"), false)
        setContentView(searchView)
    }

    companion object {
        fun start(context: Context, key: String?) {
            context.startActivity(Intent(context, SearchActivity::class.java).putExtra("key", key))
        }
    }
}
