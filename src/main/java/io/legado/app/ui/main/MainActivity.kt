/*
 * Adds HomeFragment to the content area on first creation only; after a recreation the fragment
 * manager restores the existing one, so it is never added twice.
 */
package io.legado.app.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.ui.main.home.HomeFragment

/**
 * The launcher: shows the home screen.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, HomeFragment())
                .commit()
        }
    }
}
