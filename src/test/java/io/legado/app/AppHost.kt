/*
 * Has no assertions: it passes unless something throws, and its output is the printed view tree
 * for a person to read.
 */
package io.legado.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.youth.banner.Banner
import feed.startFeedServer
import io.legado.app.ui.main.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's start in its host, Robolectric (README: mvn -q test -Dtest=AppHost): serves the sample
 * feed from stubs/ on the address that the app's setting names by default, launches the launcher
 * activity and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AppHost {
    @Test
    fun start() {
        val server = startFeedServer(File("stubs/feed/home.json"), 8765)
        try {
            val activity = Robolectric.setupActivity(MainActivity::class.java)
            // About five seconds of idling and sleeping lets feed responses from other threads
            // post back and be shown.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            println("Home screen of ${activity.title}:")
            printView(activity.window.decorView, "")
        } finally {
            // Stopped in finally, so the server goes down even when the launch or the printing
            // throws.
            server.stop(0)
        }
    }

    private fun printView(view: View, indent: String) {
        // A hidden view is skipped with its children. A banner prints its page count and is not
        // descended into, and an empty TextView prints its hint in parentheses; each level is
        // indented two more spaces.
        if (view.visibility != View.VISIBLE) return
        when {
            view is Banner<*, *> -> println("$indent[banner: ${view.realCount} pages]")
            view is TextView && (view.text.isNotEmpty() || view.hint != null) ->
                println("$indent${view.text.ifEmpty { "(${view.hint})" }}")
            view is ViewGroup -> (0 until view.childCount).forEach {
                printView(view.getChildAt(it), "$indent  ")
            }
        }
    }
}
