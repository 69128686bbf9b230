package appcontext

import android.content.Context

/**
 * The application's context, set by App when the process starts.
 */
lateinit var appContext: Context
