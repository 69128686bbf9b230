/*
 * Empty marker interfaces and a three-value projection enum; having no members, they only tag a
 * value as one kind of type-system object.
 */
package app.typesystem

/**
 * The markers that TypeSystemContext takes; each stands for one kind of type-system object.
 */
interface TypeMarker
interface TypeArgumentMarker
interface TypeArgumentListMarker
interface TypeConstructorMarker
interface SubstitutionMarker
interface ClassifierMarker
interface ParameterMarker
interface RawTypeMarker
interface RigidTypeMarker

/**
 * How a type argument is projected: invariant, in or out.
 */
enum class ProjectionKind { INV, IN, OUT }
