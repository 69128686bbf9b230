/*
 * Declares the type operations a checker performs over marker interfaces. These cover classifying
 * a type, reading its constructor, arguments, parameters, bounds and supertypes, and building new
 * types with changed nullability or projections. Inputs are markers, but many results are concrete
 * types such as j0_2, q1_2 and z0_2, so an implementation must map markers onto that one
 * representation. Only the contract is declared here, with no behaviour.
 */
package app.typesystem

import kotlin.reflect.jvm.internal.impl.descriptors.y0_2
import kotlin.reflect.jvm.internal.impl.types.f1_2
import kotlin.reflect.jvm.internal.impl.types.h1_2
import kotlin.reflect.jvm.internal.impl.types.i0_2
import kotlin.reflect.jvm.internal.impl.types.j0_2
import kotlin.reflect.jvm.internal.impl.types.q1_2
import kotlin.reflect.jvm.internal.impl.types.v_2
import kotlin.reflect.jvm.internal.impl.types.z0_2

/**
 * Extends TypeEqualityChecker, so every implementation must also supply areEqualTypes.
 */
interface TypeSystemContext : TypeEqualityChecker {
    fun getClassifierOf(type: SubstitutionMarker): ClassifierMarker
    fun isNotNullType(type: KotlinTypeMarker): Boolean
    /**
     * Takes any marker but returns the concrete h1_2, so implementations must be able to convert
     * every marker they accept.
     */
    fun unwrapType(type: TypeMarker): h1_2
    fun getSupertypes(typeConstructor: TypeConstructorMarker): Collection<TypeMarker>
    fun isCapturedType(type: KotlinTypeMarker): Boolean
    fun isInlineClassType(type: SubstitutionMarker): Boolean
    fun getArgumentCount(typeConstructor: TypeConstructorMarker): Int
    fun isPrimitiveType(typeConstructor: TypeConstructorMarker): Boolean
    fun isCapturedStarProjection(typeConstructor: TypeConstructorMarker): Boolean
    fun getParameters(typeConstructor: TypeConstructorMarker): List<ParameterMarker>
    /**
     * One of three indexed argument getters, which differ only in the receiver: a KotlinTypeMarker
     * here, a TypeArgumentListMarker in getArgumentOfType, and any TypeMarker in getArgumentOf.
     */
    fun getArgumentAt(type: KotlinTypeMarker, index: Int): TypeArgumentMarker
    fun getOriginalType(type: TypeMarker): TypeMarker
    fun getClassifierDescriptor(type: SubstitutionMarker): kotlin.reflect.jvm.internal.impl.types.checker.j_2
    fun getLowerBoundIfFlexible(type: KotlinTypeMarker): KotlinTypeMarker
    fun isErrorType(type: TypeMarker): Boolean
    fun isDynamicType(type: TypeMarker): Boolean
    fun isMarkedNullable(type: KotlinTypeMarker): Boolean
    fun getRawTypeProjection(typeConstructor: RawTypeMarker): f1_2
    fun asFlexibleType(type: TypeMarker): v_2
    fun isIntersectionType(type: KotlinTypeMarker): Boolean
    fun isTypeArgumentSubtype(parameter: ParameterMarker, typeConstructor: TypeConstructorMarker): Boolean
    fun isSameConstructor(typeConstructor: TypeConstructorMarker): Boolean
    /**
     * The result is nullable, so callers must handle a type for which no status is returned.
     */
    fun getCaptureStatus(type: KotlinTypeMarker): kotlin.reflect.jvm.internal.impl.types.checker.c_2?
    fun isSubtypeOfAny(type: TypeMarker): Boolean
    /**
     * Non-null counterpart of asSimpleTypeOrNull; the OrNull form lets an implementation report no
     * result instead.
     */
    fun asSimpleType(type: SimpleTypeMarker): j0_2
    fun getUpperBounds(type: KotlinTypeMarker): Collection<TypeMarker>
    fun makeNotNullable(type: TypeMarker): j0_2
    fun getArgumentOfType(type: TypeArgumentListMarker, index: Int): TypeArgumentMarker
    fun getSupertypeOf(type: KotlinTypeMarker): z0_2
    fun isCapturedTypeVariable(typeConstructor: TypeConstructorMarker): Boolean
    fun asTypeSubstitution(type: KotlinTypeMarker): SubstitutionMarker
    /**
     * getVarianceOf reads an argument's variance and getVariance a parameter's; both use
     * ProjectionKind, the enum VarianceMapper produces from Variance.
     */
    fun getVarianceOf(typeArgument: TypeArgumentMarker): ProjectionKind
    /**
     * nullable selects the nullability of the returned j0_2.
     */
    fun createTypeWithNullability(type: KotlinTypeMarker, nullable: Boolean): j0_2
    fun getTypeConstructorFromType(type: TypeMarker): z0_2
    fun asSimpleTypeOrNull(type: SimpleTypeMarker): j0_2?
    fun isReifiable(typeConstructor: TypeConstructorMarker): Boolean
    fun getVariance(parameter: ParameterMarker): ProjectionKind
    fun isFunctionType(type: KotlinTypeMarker): Boolean
    fun getHashCodeOf(type: TypeMarker): Int
    fun createProjectedType(typeArgument: TypeArgumentMarker): q1_2
    fun isPrimitiveTypeConstructor(type: KotlinTypeMarker): Boolean
    fun asRigidType(type: RigidTypeMarker): j0_2
    fun getBuiltInClassifier(type: KotlinTypeMarker): TypeArgumentListMarker
    fun isStarArgument(typeArgument: TypeArgumentMarker): Boolean
    /**
     * Has no return value, so any effect comes through the arguments or the implementation's own
     * state.
     */
    fun captureTypeArgument(type: KotlinTypeMarker, typeConstructor: TypeConstructorMarker)
    /**
     * Nullable counterpart of asFlexibleType, though it takes a SimpleTypeMarker and returns i0_2
     * rather than v_2.
     */
    fun asFlexibleTypeOrNull(type: SimpleTypeMarker): i0_2?
    fun getArgumentOf(type: TypeMarker, index: Int): TypeArgumentMarker
    fun getStarProjectionType(parameter: TypeParameterMarker): y0_2
    fun getRootType(type: TypeMarker): j0_2
    fun getTypeParameterAt(typeConstructor: TypeConstructorMarker, index: Int): ParameterMarker
    fun createProjectionOf(type: KotlinTypeMarker, classifier: ClassifierMarker): j0_2
    fun makeErrorType(type: TypeMarker): q1_2
    fun isNothingOrNullable(type: TypeMarker): Boolean
    fun getDefaultType(type: KotlinTypeMarker): kotlin.reflect.jvm.internal.impl.types.n
    fun getArgumentsList(type: TypeMarker): List<TypeArgumentMarker>
    fun isStubType(type: SubstitutionMarker): Boolean
    fun areEqualParameters(typeConstructor1: TypeConstructorMarker, typeConstructor2: TypeConstructorMarker): Boolean
    fun makeDefinitelyNotNullOf(type: SubstitutionMarker): q1_2
    fun isClassTypeParameter(typeConstructor: TypeConstructorMarker): Boolean
    fun isTypeVariable(typeConstructor: TypeConstructorMarker): Boolean
    /**
     * TypeArgumentList, an ArrayList, is one TypeArgumentListMarker this can receive.
     */
    fun getTypeArgumentCount(type: TypeArgumentListMarker): Int
    fun isInlineClassTypeOf(type: TypeMarker): Boolean
    /**
     * Takes an untyped ArrayList, so element types are not checked at compile time.
     */
    fun createStubArgumentList(arguments: ArrayList<*>): q1_2
    fun isFinalClassifier(type: KotlinTypeMarker): Boolean
    fun asDefinitelyNotNullable(type: TypeMarker): j0_2
}
