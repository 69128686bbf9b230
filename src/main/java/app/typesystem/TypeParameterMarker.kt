/*
 * Marks type parameters as a kind of type constructor marker, adding nothing.
 */
package app.typesystem

interface TypeParameterMarker : TypeConstructorMarker
