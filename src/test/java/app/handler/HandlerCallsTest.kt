/*
 * Calls the handler classes directly, with a listener that appends each event to events. It then
 * checks the event order, the owner passed to accept, the address filters, extractor creation, the
 * command flags and the binder stub's reply.
 */
package app.handler

import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.google.android.exoplayer2.drm.e_2
import com.google.android.exoplayer2.t1_2
import com.google.android.exoplayer2.w1_2
import container.ContainerExtractor
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandlerCallsTest {
    private val events = mutableListOf<Any>()
    private val listener = object : PlaybackListener {
        override fun onStarted() { events += "started" }
        override fun onReady() { events += "ready" }
        override fun onStopped() { events += "stopped" }
        override fun onReleased() { events += "released" }
        override fun onParametersChanged(parameters: t1_2) { events += parameters }
    }

    @Test
    fun eventsReachTheListener() {
        val parameters = t1_2()
        // All four handlers feed one list, so the expected list fixes both which events fire and
        // their order, with the parameters object in second place.
        ActivityResultDispatcher(Any(), 0).invoke(listener)
        BannerClickHandler(Any(), parameters).invoke(listener)
        WebDavDeviceNameBinder().invoke(listener)
        WebDavDirBinder().invoke(listener)
        assertEquals(listOf("released", parameters, "started", "ready", "stopped"), events)
    }

    @Test
    fun acceptHandsTheOwnerExceptionOn() {
        val error = IllegalStateException("drm")
        val errors = mutableListOf<Exception>()
        // The exception given as owner must come back through e exactly once.
        ActivityResultDispatcher(error, 0).accept(object : e_2.a_2 {
            override fun e(error: Exception) { errors += error }
        })
        assertEquals(listOf<Exception>(error), errors)
    }

    @Test
    fun addressFiltersTestTheAddress() {
        val lanV4 = InetAddress.getByAddress(byteArrayOf(192.toByte(), 0, 2, 1))
        val lanV6 = InetAddress.getByName("2001:db8::1")
        // The dir binder must accept a non-loopback IPv4 address and reject loopback; the
        // device-name binder must accept IPv6 and reject IPv4.
        assertTrue(WebDavDirBinder().accept(lanV4))
        assertFalse(WebDavDirBinder().accept(InetAddress.getLoopbackAddress()))
        assertTrue(WebDavDeviceNameBinder().accept(lanV6))
        assertFalse(WebDavDeviceNameBinder().accept(lanV4))
    }

    @Test
    fun eachCallMakesFreshExtractors() {
        val binder = WebDavDirBinder()
        val first = binder.createExtractors().single()
        val second = binder.createExtractorsFor(Uri.parse("file:///book.mp4"), null).single()
        assertTrue(first is ContainerExtractor && second is ContainerExtractor)
        // Distinct instances show that each call builds new extractors rather than reusing one.
        assertNotSame(first, second)
    }

    @Test
    fun commandsComeFromTheBundleList() {
        val bundle = Bundle().apply { putIntegerArrayList(w1_2.a_2.c, arrayListOf(2, 5)) }
        // The list 2, 5 must set flags 2 and 5 and leave 3 clear; an empty bundle must give the
        // shared b instance.
        val flags = (WebDavDirBinder().d(bundle) as w1_2.a_2).flags.flags
        assertEquals(listOf(true, false, true), listOf(flags[2], flags[3], flags[5]))
        assertSame(w1_2.a_2.b, WebDavDirBinder().d(Bundle()))
    }

    @Test
    fun binderStubWrapsTheBinderAndReplyHasNoException() {
        val binder = Binder()
        // setDataPosition(0) rewinds the parcel, so the stub reads the binder that was just
        // written.
        val data = Parcel.obtain().apply { writeStrongBinder(binder); setDataPosition(0) }
        val reply = Parcel.obtain()
        assertSame(binder, WebDavDirBinder.readBinderStub(data, reply).binder)
        reply.setDataPosition(0)
        // readException must find no exception written, and dataAvail 0 shows the reply holds
        // nothing more.
        reply.readException()
        assertEquals(0, reply.dataAvail())
    }
}
