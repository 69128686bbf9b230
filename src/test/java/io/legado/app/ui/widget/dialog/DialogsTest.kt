/*
 * Shows ReviewDialog and UpdateDialog in MainActivity under the tag "dialog". It checks four
 * things: each dialog's window is 80% of the display width, each shows the text it was given or
 * its own default, the review dialog survives activity recreation, and button clicks remove the
 * dialog. show() and dismissal commit fragment transactions asynchronously, so both helpers idle
 * the main looper before checking.
 */
package io.legado.app.ui.widget.dialog

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.snowfox.novel.R
import io.legado.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * JUnit builds a new test instance for every test, so each test starts with its own activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity get() = controller.get()

    private fun show(dialog: DialogFragment): DialogFragment {
        dialog.show(activity.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        val width = dialog.dialog!!.window!!.attributes.width
        // The width is 80% of the display width, truncated toward zero. For example, a display
        // 1000 pixels wide gives 800. Every dialog shown here must pass this check.
        assertEquals((activity.resources.displayMetrics.widthPixels * 0.8f).toInt(), width)
        return dialog
    }

    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun DialogFragment.clickAndCheckDismissed(id: Int) {
        requireView().findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Inside a DialogFragment extension, a bare activity would resolve to the fragment's own
        // activity property, so the test's activity is named explicitly.
        assertNull(this@DialogsTest.activity.supportFragmentManager.findFragmentByTag("dialog"))
    }

    @Test
    fun reviewDialogShowsContentAndDismisses() {
        val first = show(ReviewDialog("Please rate this book"))
        assertEquals("Please rate this book", first.text(R.id.tv_content))
        // Recreation rebuilds the activity and its fragments. The dialog is looked up again by tag
        // and must still show the text it was first given.
        controller.recreate()
        val restored = activity.supportFragmentManager.findFragmentByTag("dialog") as ReviewDialog
        assertEquals("Please rate this book", restored.text(R.id.tv_content))
        restored.clickAndCheckDismissed(R.id.btn_confirm)
        val second = show(ReviewDialog("Another review"))
        assertEquals("Another review", second.text(R.id.tv_content))
        second.clickAndCheckDismissed(R.id.btn_close)
    }

    @Test
    fun updateDialogShowsArgumentsOrItsOwnText() {
        // With these arguments, the title and content come from the bundle. Without arguments, the
        // title falls back to the update_title string, and only the title is checked in that case.
        val given = UpdateDialog().apply { arguments = bundleOf("title" to "2.0", "content" to "Faster") }
        show(given)
        assertEquals("2.0", given.text(R.id.tv_title))
        assertEquals("Faster", given.text(R.id.tv_content))
        given.clickAndCheckDismissed(R.id.btn_close)
        val plain = show(UpdateDialog())
        assertEquals(activity.getString(R.string.update_title), plain.text(R.id.tv_title))
        plain.clickAndCheckDismissed(R.id.btn_close)
    }
}
