package app.handler

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import appcontext.appContext

import com.google.android.gms.internal.ads.bi

import io.legado.app.lib.permission.PermissionActivity
import io.legado.app.ui.association.ImportTxtTocRuleDialog
import io.legado.app.ui.book.import_.local.ImportBookActivity
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.ui.document.HandleFileContract
import io.legado.app.utils.putPrefString
import io.legado.app.utils.readUriText
import io.legado.app.utils.removePref
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.showToast

import util.Consumer
import util.ListenerSet

/**
 * The type that owner must have depends on which callback runs and, for results, on mode.
 */
class ActivityResultDispatcher(val owner: Any, val mode: Int) : ListenerSet.Event,
    Consumer, ActivityResultCallback<Any?> {
    override fun accept(e: Any?) {
        // Here owner must be an Exception, or the cast throws ClassCastException.
        val t: Exception = owner as Exception
        val b: com.google.android.exoplayer2.drm.e_2.a_2 = e as com.google.android.exoplayer2.drm.e_2.a_2
        b.e(t)
    }

    override fun invoke(e: Any?) {
        val b: PlaybackListener = e as PlaybackListener
        b.onReleased()
    }

    override fun onActivityResult(result: Any?) {
        // Any mode other than 2 or 3 is handled as the TxtTocRuleDialog case.
        when (mode) {
            2 -> {
                val f: PermissionActivity = owner as PermissionActivity
                val it: ActivityResult = result as ActivityResult
                // The pending callback, if set, is notified before the activity finishes.
                bi.e?.onResult()
                f.finish()
            }

            3 -> {
                val f: ImportBookActivity = owner as ImportBookActivity
                val it: HandleFileContract.Result = result as HandleFileContract.Result
                // A null uri leaves both the saved path and the view unchanged.
                it.uri?.let { uri ->
                    val path: String? = uri.toString()
                    if (path == null) {
                        removePref(appContext, "importBookPath")
                    } else {
                        putPrefString(appContext, "importBookPath", path)
                    }
                    f.refreshPath(true)
                }
            }

            else -> {
                val f: TxtTocRuleDialog = owner as TxtTocRuleDialog
                val it: HandleFileContract.Result = result as HandleFileContract.Result

                // Read or dialog failures are shown as a toast instead of propagating.
                runCatching {
                    it.uri?.let { uri ->
                        val text = readUriText(f.requireContext(), uri)
                        showDialogFragment(f, ImportTxtTocRuleDialog(text, false))
                    }
                }.onFailure { error ->
                    showToast(f, "readTextError:${error.localizedMessage}")
                }
            }
        }
    }
}
