/*
 * ApiException subtype that also carries an integer waitTime next to its message.
 */
package app.exception

class RateLimitException(msg: String, val waitTime: Int) : ApiException(msg)
