// Stand-in for an outside services library's binder wrapper: it wraps the binder it is given.
package wrapper

import android.os.IBinder

class ObjectWrapper(val binder: IBinder?) {
    object Stub {
        fun asInterface(binder: IBinder?) = ObjectWrapper(binder)
    }
}
