/*
 * Publishes the Application as appContext as soon as the process creates it.
 */
package io.legado.app

import android.app.Application
import appcontext.appContext

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
    }
}
