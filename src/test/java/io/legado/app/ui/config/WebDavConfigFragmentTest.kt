/*
 * Checks that the WebDAV settings screen prefills its device-name and directory dialogs. The test
 * mounts WebDavConfigFragment in MainActivity and opens each dialog through a preference click.
 * With nothing saved, the fields must show the device model and the default directory. After new
 * values are written to preferences, reopening the dialogs must show those values, so the dialog
 * has to pick up values saved after the screen was built.
 */
package io.legado.app.ui.config

import android.os.Build
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.preference.EditTextPreference
import appcontext.appContext
import io.legado.app.ui.main.MainActivity
import io.legado.app.utils.putPrefString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebDavConfigFragmentTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets a freshly set-up
     * activity.
     */
    private val activity = Robolectric.setupActivity(MainActivity::class.java)
    /**
     * The fragment has no preference screen until it is committed into the activity, so editText
     * can only run after the commitNow.
     */
    private val fragment = WebDavConfigFragment()

    /** Opens the edit dialog of the preference key and returns what its field shows. */
    private fun editText(key: String): String {
        fragment.findPreference<EditTextPreference>(key)!!.performClick()
        // show() on the dialog fragment is committed asynchronously, so the looper must run before
        // the dialog appears in the fragment list.
        shadowOf(Looper.getMainLooper()).idle()
        // Relies on the preference dialog being the most recently added fragment of that manager.
        val dialog = fragment.parentFragmentManager.fragments.last() as DialogFragment
        val text = dialog.dialog!!.findViewById<EditText>(android.R.id.edit).text.toString()
        dialog.dismiss()
        // Lets the dismissal finish, so the next call finds its own dialog last and not this stale
        // one.
        shadowOf(Looper.getMainLooper()).idle()
        return text
    }

    @Test
    fun editFieldsShowSavedValueOrDefault() {
        // commitNow runs the transaction at once, so findPreference works on the next line.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        assertEquals(Build.MODEL, editText("webDavDeviceName"))
        assertEquals("legado", editText("webDavDir"))
        putPrefString(appContext, "webDavDeviceName", "Reader tablet")
        putPrefString(appContext, "webDavDir", "novels")
        assertEquals("Reader tablet", editText("webDavDeviceName"))
        assertEquals("novels", editText("webDavDir"))
    }
}
