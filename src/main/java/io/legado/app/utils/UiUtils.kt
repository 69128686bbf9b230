/*
 * Small helpers for lists, dialogs and toasts, and for reading a document's text.
 */
package io.legado.app.utils

import android.content.Context
import android.net.Uri
import android.widget.EdgeEffect
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setEdgeEffectColor(color: Int) {
    // Every edge effect the list creates gets color, whatever its direction.
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            return EdgeEffect(view.context).also { it.color = color }
        }
    }
}

/**
 * Sizes the dialog's window: widthMix is the share of the screen's width.
 */
fun DialogFragment.setLayout(widthMix: Float, height: Int) {
    // Worked example: a 1080-pixel-wide screen with widthMix 0.5 gives 540 pixels, and toInt drops
    // any fraction. Before the dialog exists, nothing is set.
    val width = resources.displayMetrics.widthPixels * widthMix
    dialog?.window?.setLayout(width.toInt(), height)
}

fun showDialogFragment(fragment: Fragment, dialog: DialogFragment) {
    dialog.show(fragment.childFragmentManager, dialog::class.simpleName)
}

fun showToast(fragment: Fragment, message: String) {
    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun readUriText(context: Context, uri: Uri): String {
    // Decodes the whole stream as UTF-8 and closes it. A missing document makes openInputStream
    // throw, and a null stream throws at !!.
    return context.contentResolver.openInputStream(uri)!!.use { it.reader().readText() }
}
