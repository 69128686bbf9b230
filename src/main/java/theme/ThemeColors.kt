/*
 * Resolves R.color.primary against the fragment's context; it throws when the fragment is
 * detached.
 */
package theme

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.snowfox.novel.R

val Fragment.primaryColor: Int
    get() = ContextCompat.getColor(requireContext(), R.color.primary)
