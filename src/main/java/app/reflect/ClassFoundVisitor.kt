package app.reflect

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.c0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2

import naming.ClassId

import sources.SourceElement

/**
 * Reports through the shared Ref whether a matching class id was visited; nothing here resets the
 * flag.
 */
class ClassFoundVisitor(val found: Ref.BooleanRef) : s_2.c_2 {
    override fun a() {
    }

    // Sets the flag once the visited class id equals c0_2.b
    override fun b(classId: ClassId, source: SourceElement): s_2.a_2? {
        if (classId == c0_2.b) {
            found.element = true
        }
        return null
    }
}
