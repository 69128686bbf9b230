// Stand-ins for an outside media player's types that app.handler uses; no served package has them
// under these names.
package com.google.android.exoplayer2

import android.os.Bundle
import android.util.SparseBooleanArray
import util.FlagSet

/** A value that can be rebuilt from a Bundle. */
interface h {
    interface a_2 {
        fun d(bundle: Bundle): h
    }
}

/** Playback parameters, handed to PlaybackListener.onParametersChanged. */
class t1_2

class w1_2 {
    /** The commands that a player takes, kept as flags. */
    class a_2(val flags: FlagSet) : h {
        companion object {
            /** The empty commands: no flag is set. */
            @JvmField
            val b = a_2(FlagSet(SparseBooleanArray()))

            /** The Bundle key of the command list. */
            const val c = "commands"
        }
    }
}
