/*
 * Caches one binding per property and rebuilds it whenever the fragment's current view is not the
 * cached binding's root.
 */
package io.legado.app.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first use, and again once the fragment has a new view.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBinder: (View) -> T): ReadOnlyProperty<Fragment, T> {
    return object : ReadOnlyProperty<Fragment, T> {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // requireView throws when there is no view, that is, before onCreateView or after
            // onDestroyView.
            return binding?.takeIf { it.root === thisRef.view }
                ?: viewBinder(thisRef.requireView()).also { binding = it }
        }
    }
}
