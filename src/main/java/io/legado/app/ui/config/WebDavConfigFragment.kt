/*
 * Loads the WebDAV preference screen and hooks binders onto its two edit-text preferences; each
 * binder runs whenever its dialog's field is bound.
 */
package io.legado.app.ui.config

import android.os.Bundle
import androidx.preference.EditTextPreference
import androidx.preference.PreferenceFragmentCompat
import app.handler.WebDavDeviceNameBinder
import app.handler.WebDavDirBinder
import com.snowfox.novel.R

/**
 * WebDAV settings: the device name and the folder on the server.
 */
class WebDavConfigFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_config_webdav, rootKey)
        // findPreference gives null when the key is absent from the XML, and the ?. then skips the
        // binder.
        findPreference<EditTextPreference>("webDavDeviceName")
            ?.setOnBindEditTextListener(WebDavDeviceNameBinder())
        findPreference<EditTextPreference>("webDavDir")?.setOnBindEditTextListener(WebDavDirBinder())
    }
}
