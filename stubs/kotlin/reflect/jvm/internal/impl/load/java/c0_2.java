// Stand-in for an outside reflection library's holder of the metadata annotation's class id.
package kotlin.reflect.jvm.internal.impl.load.java;

import naming.ClassId;
import naming.QualifiedName;

public final class c0_2 {
    public static final ClassId b = new ClassId(new QualifiedName("kotlin.Metadata"));
}
