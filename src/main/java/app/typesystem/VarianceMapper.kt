/*
 * Maps each Variance constant to its matching ProjectionKind, one to one.
 */
package app.typesystem

import kotlin.reflect.jvm.internal.impl.types.Variance

object VarianceMapper {
    @JvmStatic
    fun toProjectionKind(variance: Variance): ProjectionKind {
        // The when is exhaustive over the three Variance constants, so a new constant fails
        // compilation here until it is mapped.
        return when (variance) {
            Variance.INVARIANT -> ProjectionKind.INV
            Variance.IN_VARIANCE -> ProjectionKind.IN
            Variance.OUT_VARIANCE -> ProjectionKind.OUT
        }
    }
}
