/*
 * ApiException subtype holding only a message, and like its base it records no stack trace.
 */
package app.exception

class AuthException(msg: String) : ApiException(msg)
