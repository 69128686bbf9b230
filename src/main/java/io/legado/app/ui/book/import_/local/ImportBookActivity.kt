/*
 * A click on the path view launches the folder picker, and the dispatcher built with this activity
 * handles the result; the tests show the pick being saved and shown, and a cancel changing
 * nothing.
 */
package io.legado.app.ui.book.import_.local

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.handler.ActivityResultDispatcher
import com.snowfox.novel.R
import io.legado.app.ui.document.HandleFileContract
import io.legado.app.utils.getPrefString

/**
 * Shows the folder that books are imported from; a click picks another one.
 */
class ImportBookActivity : AppCompatActivity() {
    /**
     * Registered at construction, because an activity must register before it is started.
     */
    private val selectFolder = registerForActivityResult(
        HandleFileContract(),
        ActivityResultDispatcher(this, 3)::onActivityResult
    )
    private val pathView by lazy { TextView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pathView.setHint(R.string.select_folder)
        pathView.setOnClickListener { selectFolder.launch(HandleFileContract.DIR) }
        setContentView(pathView)
        refreshPath(false)
    }

    /**
     * Shows the saved folder; changed tells that it was just picked.
     */
    fun refreshPath(changed: Boolean) {
        // Reads importBookPath from the default preferences; while nothing is saved the text is
        // null, so the hint shows instead.
        pathView.text = getPrefString(this, "importBookPath")
    }
}
