/*
 * Builds top-level ClassIds from d0_2 names: an insertion-ordered set from six of them and a
 * single one from d0_2.g.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.load.java.d0_2

import kotlin.reflect.jvm.internal.impl.name.ClassId

object ClassIdSets {
    /**
     * LinkedHashSet keeps the listed order and would drop duplicate ids.
     */
    @JvmField
    val primitiveClassIds = listOf(
        d0_2.a, d0_2.h, d0_2.i, d0_2.c, d0_2.d, d0_2.f
    ).mapTo(LinkedHashSet()) { ClassId.topLevel(it) }

    @JvmField
    val annotationClassId = ClassId.topLevel(d0_2.g)
}
