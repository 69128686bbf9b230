// Stand-in for an outside reflection library's holder of the metadata annotation's class id.
package kotlin.reflect.jvm.internal.impl.load.java;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class c0_2 {
    public static final ClassId b = ClassId.topLevel(new FqName("kotlin.Metadata"));
}
