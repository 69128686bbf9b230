/*
 * Shows its source in a plain TextView and, when dismissed, may finish the host activity. The
 * no-argument constructor lets the system rebuild the dialog from its saved arguments.
 */
package io.legado.app.ui.association

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Shows the text of a TXT TOC rule file to import; with finishOnDismiss its activity closes with it.
 */
class ImportTxtTocRuleDialog() : DialogFragment() {

    // Kept in the arguments, so the dialog that the system recreates shows the same text.
    constructor(source: String, finishOnDismiss: Boolean) : this() {
        arguments = bundleOf("source" to source, "finishOnDismiss" to finishOnDismiss)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws when the dialog was built without arguments; a missing source
        // leaves the text empty.
        return TextView(requireContext()).apply { text = requireArguments().getString("source") }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A missing flag reads as false, so the activity then stays open.
        if (requireArguments().getBoolean("finishOnDismiss")) {
            activity?.finish()
        }
    }
}
