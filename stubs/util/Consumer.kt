// Stand-in for an outside library's one-argument consumer.
package util

interface Consumer {
    fun accept(e: Any?)
}
