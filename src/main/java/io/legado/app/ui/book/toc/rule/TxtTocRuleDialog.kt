/*
 * A single button launches the file picker; the result goes to the dispatcher built with this
 * fragment and 1. The tests show it opening ImportTxtTocRuleDialog, or a toast when the read
 * fails.
 */
package io.legado.app.ui.book.toc.rule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.handler.ActivityResultDispatcher
import com.snowfox.novel.R
import io.legado.app.ui.document.HandleFileContract

/**
 * TXT table-of-contents rules: imports a rule file that the user picks.
 */
class TxtTocRuleDialog : DialogFragment() {
    /**
     * A fragment must register before it is created, so the launcher is a field.
     */
    private val importDoc = registerForActivityResult(
        HandleFileContract(),
        ActivityResultDispatcher(this, 1)::onActivityResult
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return Button(requireContext()).apply {
            setText(R.string.import_file)
            setOnClickListener { importDoc.launch(HandleFileContract.FILE) }
        }
    }
}
