/*
 * Routes three unrelated callbacks through one class, where the owner and mode given at
 * construction decide how each input is cast. accept hands owner, as an exception, to the e_2.a_2
 * argument. invoke calls onReleased on a PlaybackListener. onActivityResult picks a branch by
 * mode, so the owner must have the type that branch expects, or the cast throws
 * ClassCastException.
 */
package app.handler

import androidx.activity.result.ActivityResultCallback

import appcontext.appContext

import com.google.android.exoplayer2.drm.e_2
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

class ActivityResultDispatcher(val owner: Any, val mode: Int) : ListenerSet.Event,
    Consumer, ActivityResultCallback<Any?> {
    override fun accept(e: Any?) {
        // owner must be an Exception here; any other owner makes this cast throw.
        val exception = owner as Exception
        (e as e_2.a_2).e(exception)
    }

    override fun invoke(e: Any?) {
        (e as PlaybackListener).onReleased()
    }

    override fun onActivityResult(result: Any?) {
        // Mode 2 expects a PermissionActivity owner, mode 3 an ImportBookActivity, and every other
        // value a TxtTocRuleDialog; result is ignored in mode 2.
        when (mode) {
            2 -> {
                val activity = owner as PermissionActivity
                // The safe call skips a null bi.e, and the activity still finishes either way.
                bi.e?.onResult()
                activity.finish()
            }

            3 -> {
                val activity = owner as ImportBookActivity
                val fileResult = result as HandleFileContract.Result
                // A null uri skips both the preference write and the path refresh.
                fileResult.uri?.let { uri ->
                    val path: String? = uri.toString()
                    if (path == null) {
                        removePref(appContext, "importBookPath")
                    } else {
                        putPrefString(appContext, "importBookPath", path)
                    }
                    activity.refreshPath(true)
                }
            }

            else -> {
                val dialog = owner as TxtTocRuleDialog
                val fileResult = result as HandleFileContract.Result

                // runCatching turns a failed read or dialog show into a toast with the error's
                // localized message instead of an uncaught exception.
                runCatching {
                    fileResult.uri?.let { uri ->
                        val text = readUriText(dialog.requireContext(), uri)
                        showDialogFragment(dialog, ImportTxtTocRuleDialog(text, false))
                    }
                }.onFailure { error ->
                    showToast(dialog, "readTextError:${error.localizedMessage}")
                }
            }
        }
    }
}
