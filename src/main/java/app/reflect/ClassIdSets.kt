package app.reflect

import com.google.android.gms.common.api.k_2
import kotlin.reflect.jvm.internal.impl.load.java.d0_2

import naming.ClassId
import naming.QualifiedName

object ClassIdSets {
    /**
     * LinkedHashSet keeps the listed order and collapses any duplicate names into one ClassId.
     */
    @JvmField
    val primitiveClassIds = k_2.x(
        arrayOf<QualifiedName>(
            d0_2.a, d0_2.h, d0_2.i, d0_2.c, d0_2.d, d0_2.f
        )
    ).mapTo(LinkedHashSet()) { ClassId.fromName(it) }

    @JvmField
    val annotationClassId = ClassId.fromName(d0_2.g)
}
