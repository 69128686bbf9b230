/*
 * Callbacks for playback start, readiness, stop, release and parameter changes; the tests record
 * them to check which events each handler sends.
 */
package app.handler

import com.google.android.exoplayer2.t1_2

/**
 * Receives the playback events that the handlers send through ListenerSet.Event.invoke.
 */
interface PlaybackListener {
    fun onStarted()
    fun onReady()
    fun onStopped()
    fun onReleased()
    fun onParametersChanged(parameters: t1_2)

    /**
     * Describes the event that a handler is made for.
     */
    class EventInfo
}
