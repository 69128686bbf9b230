// Stand-in for an outside media library's listener set: only its Event type, which the app implements.
package util

class ListenerSet {
    /** One event, sent to a listener. */
    interface Event {
        fun invoke(e: Any?)
    }
}
