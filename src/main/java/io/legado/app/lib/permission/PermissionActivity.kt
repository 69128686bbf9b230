/*
 * Launches the app-details settings page once and routes its result through the dispatcher built
 * with this activity and 2.
 */
package io.legado.app.lib.permission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.handler.ActivityResultDispatcher

/**
 * Opens the app's system settings page, where the user grants permissions; the result goes to
 * ActivityResultDispatcher.
 */
class PermissionActivity : AppCompatActivity() {
    /**
     * Registered in a field initializer, before the activity starts, because registering after it
     * has started throws.
     */
    private val settingsRequest = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this, 2)::onActivityResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means a first creation; after a recreation the settings page is not opened
        // a second time.
        if (savedInstanceState == null) {
            settingsRequest.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", packageName, null))
            )
        }
    }
}
