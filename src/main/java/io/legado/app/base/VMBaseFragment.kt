/*
 * Subclasses supply viewModel and get onFragmentCreated once the view exists; coroutines launched
 * on this fragment run on the main thread.
 */
package io.legado.app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A fragment with a view model, and a coroutine scope that ends with the fragment.
 */
abstract class VMBaseFragment<VM : ViewModel>(layoutID: Int) : Fragment(layoutID),
    CoroutineScope by MainScope() {

    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    /**
     * Cancelling in onDestroy rather than onDestroyView lets running work outlive a view that is
     * rebuilt, for as long as the fragment itself lives.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
