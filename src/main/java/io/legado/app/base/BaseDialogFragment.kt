/*
 * Subclasses get onFragmentCreated once the view exists, and, when asked, only after the window
 * has been set to resize.
 */
package io.legado.app.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * A dialog shown from its layout; with adaptationSoftKeyboard its window resizes for the keyboard.
 */
abstract class BaseDialogFragment(
    layoutID: Int,
    private val adaptationSoftKeyboard: Boolean
) : DialogFragment(layoutID) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog or its window can be null, for instance when the fragment is not shown as a
        // dialog; then no soft-input mode is set.
        if (adaptationSoftKeyboard) {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        onFragmentCreated(view, savedInstanceState)
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)
}
