/*
 * Base API exception whose fillInStackTrace override returns itself, so no stack trace is
 * recorded.
 */
package app.exception

open class ApiException(msg: String) : Exception(msg) {
    override fun fillInStackTrace(): Throwable {
        return this
    }
}
