/*
 * Single-method contract that decides whether two KotlinTypeMarker values are equal types.
 */
package app.typesystem

interface TypeEqualityChecker {
    fun areEqualTypes(a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean
}
