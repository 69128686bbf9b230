/*
 * A common parent view model that keeps the Application for its subclasses.
 */
package io.legado.app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application)
