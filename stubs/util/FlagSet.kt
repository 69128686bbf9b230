// Stand-in for an outside media library's flag set: it keeps the flags it is given.
package util

import android.util.SparseBooleanArray

class FlagSet(val flags: SparseBooleanArray)
