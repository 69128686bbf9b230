// Stand-in for an outside services library's collection helper.
package com.google.android.gms.common.api

object k_2 {
    /** The array's elements as a list, in order. */
    fun <T> x(array: Array<T>): List<T> = array.asList()
}
