// Stand-ins for an outside services library's helpers; no served package has them under these names.
package com.google.android.gms.internal.ads

import android.os.Parcel

object bi {
    /** The pending permission callback, notified when the permission screen returns. */
    var e: Callback? = null

    fun interface Callback {
        fun onResult()
    }
}

object sd {
    /** Marks the reply as having no exception. */
    fun b(reply: Parcel) = reply.writeNoException()
}
