/*
 * Drives each activity-result path in Robolectric: a screen launches a request, answer plays the
 * system's reply, and the assertions read back preferences, views, toasts and finishing state. The
 * tests cover the permission page, the folder picker and the rule import, including a recreation
 * and a failed read.
 */
package app.handler

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import appcontext.appContext
import com.google.android.gms.internal.ads.bi
import io.legado.app.lib.permission.PermissionActivity
import io.legado.app.ui.association.ImportTxtTocRuleDialog
import io.legado.app.ui.book.import_.local.ImportBookActivity
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.ui.main.MainActivity
import io.legado.app.utils.getPrefString
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ActivityResultsTest {

    /** Answers the request that activity started last with resultCode and uri. */
    private fun answer(activity: Activity, resultCode: Int, uri: Uri?) {
        // nextStartedActivityForResult removes that request, so each answer must follow its own
        // launch.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, resultCode, Intent().setData(uri))
        // Runs the work that the result posted to the main thread, so the assertions see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun permissionResultNotifiesThePendingCallbackAndFinishes() {
        var notified = 0
        // Set before the activity starts, so the callback is already pending when the result
        // arrives; the count proves it runs exactly once.
        bi.e = bi.Callback { notified++ }
        val activity = Robolectric.setupActivity(PermissionActivity::class.java)
        answer(activity, Activity.RESULT_OK, null)
        assertEquals(1, notified)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickedBookFolderIsSavedAndShownAndCancelChangesNothing() {
        val activity = Robolectric.setupActivity(ImportBookActivity::class.java)
        // setContentView made pathView the content frame's only child.
        val pathView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        val folder = Uri.fromFile(Files.createTempDirectory("books").toFile())
        pathView.performClick()
        answer(activity, Activity.RESULT_OK, folder)
        assertEquals(folder.toString(), getPrefString(appContext, "importBookPath"))
        assertEquals(folder.toString(), pathView.text.toString())
        // A second pick that is cancelled must leave both the saved path and the shown text at the
        // first folder.
        pathView.performClick()
        answer(activity, Activity.RESULT_CANCELED, null)
        assertEquals(folder.toString(), getPrefString(appContext, "importBookPath"))
        assertEquals(folder.toString(), pathView.text.toString())
    }

    /**
     * single() fails unless exactly one child fragment exists, so a duplicate import dialog after
     * recreation fails the test.
     */
    private fun importedText(dialog: TxtTocRuleDialog) =
        ((dialog.childFragmentManager.fragments.single() as ImportTxtTocRuleDialog).requireView() as TextView).text.toString()

    @Test
    fun tocRuleFileOpensImportDialogOrToastsReadError() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity: FragmentActivity = controller.get()
        var dialog = TxtTocRuleDialog()
        // show commits asynchronously; idling runs the commit, so the dialog's view exists before
        // the click.
        dialog.show(activity.supportFragmentManager, "rules")
        shadowOf(Looper.getMainLooper()).idle()
        val rules = File.createTempFile("rules", ".json").apply { writeText("[{\"name\":\"Chapter\"}]") }
        dialog.requireView().performClick()
        // The request was launched from the dialog but is answered through the activity, whose
        // registry delivers fragment results.
        answer(activity, Activity.RESULT_OK, Uri.fromFile(rules))
        assertEquals("[{\"name\":\"Chapter\"}]", importedText(dialog))
        // The import dialog keeps its text when the system recreates it.
        controller.recreate()
        // Recreation replaces the activity, so the dialog and the later answer must both come from
        // controller.get() anew.
        dialog = controller.get().supportFragmentManager.findFragmentByTag("rules") as TxtTocRuleDialog
        assertEquals("[{\"name\":\"Chapter\"}]", importedText(dialog))
        dialog.requireView().performClick()
        // A file that doesn't exist beside the rules makes the read fail, which must show up as a
        // toast that starts with readTextError:.
        answer(controller.get(), Activity.RESULT_OK, Uri.fromFile(File(rules.parent, "missing.json")))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("readTextError:"))
    }
}
