/*
 * Checks the annotation visitor, the class-id sets, the variance mapping and the exception types
 * through direct calls.
 */
package app

import app.exception.NetworkException
import app.exception.RateLimitException
import app.reflect.ClassFoundVisitor
import app.reflect.ClassIdSets
import app.typesystem.ProjectionKind
import app.typesystem.VarianceMapper
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.Variance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Plain JUnit: kotlin.* stand-ins load outside Robolectric's sandbox, so these run without it. */
class AppCallsTest {
    /**
     * Builds the id of a top-level class from a dotted name, such as java.lang.String.
     */
    private fun id(name: String) = ClassId.topLevel(FqName(name))

    @Test
    fun visitorFlagsOnlyTheMatchingClassId() {
        val found = Ref.BooleanRef()
        val visitor = ClassFoundVisitor(found)
        val source = SourceElement.NO_SOURCE
        assertNull(visitor.visitAnnotation(id("java.lang.String"), source))
        assertFalse(found.element)
        visitor.visitAnnotation(id("kotlin.Metadata"), source)
        assertTrue(found.element)
    }

    @Test
    fun classIdSetsAreOrderedAndDuplicateFree() {
        // List equality is ordered, so the set must iterate in exactly this order and hold no
        // duplicates.
        val names = listOf("Boolean", "Integer", "Long", "Character", "Byte", "Short").map { id("java.lang.$it") }
        assertEquals(names, ClassIdSets.primitiveClassIds.toList())
        assertEquals(id("java.lang.annotation.Annotation"), ClassIdSets.annotationClassId)
    }

    @Test
    fun varianceMapsToProjectionKind() {
        // Variance.values() is INVARIANT, IN_VARIANCE, OUT_VARIANCE, so each must map to the kind
        // at the same index.
        assertEquals(
            listOf(ProjectionKind.INV, ProjectionKind.IN, ProjectionKind.OUT),
            Variance.values().map { VarianceMapper.toProjectionKind(it) }
        )
    }

    @Test
    fun exceptionsKeepMessageAndNoStack() {
        // The exception must keep its message yet carry an empty stack trace; the rate-limit
        // exception keeps its wait time of 30.
        val error = NetworkException("offline")
        assertEquals("offline", error.message)
        assertEquals(0, error.stackTrace.size)
        assertEquals(30, RateLimitException("slow down", 30).waitTime)
    }
}
