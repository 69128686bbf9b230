/*
 * Stateless helper that fills the preference editor with the stored webDavDir, defaulting to
 * legado. It filters InetAddress values through NetUtil.b and, as an event, calls onStopped on a
 * PlaybackListener. As an extractor factory it always supplies a single ContainerExtractor.
 * Through d it rebuilds an h from a Bundle's integer list, and its companion reads an
 * ObjectWrapper from a Parcel.
 */
package app.handler

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.SparseBooleanArray
import android.widget.EditText

import androidx.preference.EditTextPreference

import appcontext.appContext

import cn.hutool.core.lang.Filter
import cn.hutool.core.net.NetUtil

import com.google.android.exoplayer2.h
import com.google.android.exoplayer2.w1_2
import com.google.android.gms.internal.ads.sd

import container.ContainerExtractor

import extractor.Extractor
import extractor.ExtractorsFactory

import io.legado.app.utils.getPrefString

import java.net.InetAddress

import util.FlagSet
import util.ListenerSet

import wrapper.ObjectWrapper

class WebDavDirBinder() : ListenerSet.Event,
    Filter<InetAddress>, h.a_2, ExtractorsFactory,
    EditTextPreference.OnBindEditTextListener {

    /**
     * All three arguments are discarded; the result equals one from the primary constructor.
     */
    constructor(i: Int, eventInfo: PlaybackListener.EventInfo, flag: Boolean) : this()

    override fun accept(t: InetAddress): Boolean {
        return NetUtil.b(t)
    }

    /**
     * Each call builds a new one-element array with a fresh ContainerExtractor, so no extractor is
     * shared between callers.
     */
    fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(ContainerExtractor())
    }

    /**
     * uri and map are ignored, so every source gets the same extractor set.
     */
    override fun createExtractorsFor(uri: Uri, map: MutableMap<*, *>?): Array<Extractor> {
        return createExtractors()
    }

    override fun invoke(e: Any?) {
        (e as PlaybackListener).onStopped()
    }

    override fun onBindEditText(editText: EditText) {
        val webDavDir = getPrefString(appContext, "webDavDir", "legado")
        editText.setText(webDavDir)
    }

    companion object {
        /**
         * Reads a strong binder from data and wraps it as an ObjectWrapper, then passes reply to
         * sd.b before returning the wrapper; data must be positioned at the binder.
         */
        @JvmStatic
        fun readBinderStub(data: Parcel, reply: Parcel): ObjectWrapper {
            val wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder())
            sd.b(reply)
            return wrapper
        }
    }

    /**
     * Turns the integer list stored under w1_2.a_2.c into a flag set with each listed value marked
     * true, so [1, 4] yields flags 1 and 4. A missing list gives the shared w1_2.a_2.b instead.
     */
    override fun d(bundle: Bundle): h {
        val commandList = bundle.getIntegerArrayList(w1_2.a_2.c)
        return commandList?.let { commands ->
            val flags = SparseBooleanArray()
            for (i in commands.indices) {
                // append is fastest for ascending keys and falls back to a normal put otherwise,
                // so unsorted or repeated values still give the same set.
                flags.append(commands[i], true)
            }
            // let is inline, so this return exits d itself; the elvis fallback runs only when the
            // list is null.
            return w1_2.a_2(FlagSet(flags))
        } ?: w1_2.a_2.b
    }
}
