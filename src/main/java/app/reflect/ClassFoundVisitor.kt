/*
 * Annotation visitor that reports through a caller-owned BooleanRef whether any visited annotation
 * has class id c0_2.b. It never descends into annotation arguments and does nothing at visitEnd.
 */
package app.reflect

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.c0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

import kotlin.reflect.jvm.internal.impl.name.ClassId

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

class ClassFoundVisitor(val found: Ref.BooleanRef) : KotlinJvmBinaryClass.AnnotationVisitor {
    override fun visitEnd() {
    }

    // Sets the flag once the visited class id equals c0_2.b
    override fun visitAnnotation(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        // The flag is only ever set to true and never cleared, so one match stays recorded for the
        // ref's holder.
        if (classId == c0_2.b) {
            found.element = true
        }
        // Returning null tells the reader to skip this annotation's arguments.
        return null
    }
}
