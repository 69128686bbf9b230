/*
 * Marker for simple types, a TypeMarker subtype with no members of its own.
 */
package app.typesystem

interface SimpleTypeMarker : TypeMarker
