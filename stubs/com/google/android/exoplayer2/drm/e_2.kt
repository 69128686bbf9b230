// Stand-in for an outside media player's DRM event type; no served package has it under this name.
package com.google.android.exoplayer2.drm

interface e_2 {
    /** Receives DRM session errors. */
    interface a_2 {
        fun e(error: Exception)
    }
}
