/*
 * createIntent maps the input to a picker intent, and parseResult turns the returned intent into a
 * Result.
 */
package io.legado.app.ui.document

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Lets the user pick a folder (DIR) or a file (FILE) through the system's document picker.
 */
class HandleFileContract : ActivityResultContract<Int, HandleFileContract.Result>() {

    override fun createIntent(context: Context, input: Int): Intent {
        // Any input other than DIR, not only FILE, opens the single-document picker for all MIME
        // types.
        return if (input == DIR) {
            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        } else {
            Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        // The uri is kept only for RESULT_OK; a cancel, even one that carries data, gives null.
        return Result(intent?.data?.takeIf { resultCode == Activity.RESULT_OK })
    }

    /**
     * uri is null when the pick was cancelled.
     */
    data class Result(val uri: Uri?)

    companion object {
        const val DIR = 0
        const val FILE = 1
    }
}
