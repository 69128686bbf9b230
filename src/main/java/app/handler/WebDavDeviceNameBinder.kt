/*
 * Fills the preference editor with the stored webDavDeviceName, or with Build.MODEL when none is
 * stored. It also serves as an InetAddress filter that delegates to NetUtil.c. As an event, it
 * calls onStarted and then onReady on a PlaybackListener. The object keeps no state, so both
 * constructors yield equivalent instances.
 */
package app.handler

import android.os.Build
import android.widget.EditText

import androidx.preference.EditTextPreference

import appcontext.appContext

import callback.EventCallback

import cn.hutool.core.lang.Filter
import cn.hutool.core.net.NetUtil

import io.legado.app.utils.getPrefString

import java.net.InetAddress

import stats.StatCounters

import util.ListenerSet

class WebDavDeviceNameBinder() : ListenerSet.Event,
    Filter<InetAddress>, EventCallback, EditTextPreference.OnBindEditTextListener {

    /**
     * Both arguments are discarded; this just delegates to the empty primary constructor.
     */
    constructor(eventInfo: PlaybackListener.EventInfo, counters: StatCounters) : this()

    override fun accept(t: InetAddress): Boolean {
        return NetUtil.c(t)
    }

    override fun invoke(e: Any?) {
        val listener = e as PlaybackListener
        // Order is fixed: onStarted always runs before onReady for the same listener.
        listener.onStarted()
        listener.onReady()
    }

    override fun onBindEditText(editText: EditText) {
        val deviceName = getPrefString(appContext, "webDavDeviceName", Build.MODEL)
        editText.setText(deviceName)
    }
}
