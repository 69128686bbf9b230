/*
 * Reads, writes and removes strings in the app's default shared preferences; writes use apply, so
 * they reach disk in the background.
 */
package io.legado.app.utils

import android.content.Context
import androidx.preference.PreferenceManager

private fun prefs(context: Context) = PreferenceManager.getDefaultSharedPreferences(context)

fun getPrefString(context: Context, key: String, defValue: String? = null): String? {
    return prefs(context).getString(key, defValue)
}

fun putPrefString(context: Context, key: String, value: String?) {
    // A null value removes the key, as SharedPreferences does for putString with null.
    prefs(context).edit().putString(key, value).apply()
}

fun removePref(context: Context, key: String) {
    prefs(context).edit().remove(key).apply()
}
