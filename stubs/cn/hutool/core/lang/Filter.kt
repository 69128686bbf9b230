// Stand-in for an outside utility library's filter, served under this name with other members.
package cn.hutool.core.lang

fun interface Filter<T> {
    fun accept(t: T): Boolean
}
