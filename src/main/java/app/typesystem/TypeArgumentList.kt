/*
 * ArrayList of type argument markers that also counts as a TypeArgumentListMarker; i is the
 * initial capacity.
 */
package app.typesystem

class TypeArgumentList(i: Int) : ArrayList<TypeArgumentMarker>(i), TypeArgumentListMarker
