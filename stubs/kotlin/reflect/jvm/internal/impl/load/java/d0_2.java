// Stand-in for an outside reflection library's holder of qualified names.
package kotlin.reflect.jvm.internal.impl.load.java;

import naming.QualifiedName;

public final class d0_2 {
    public static final QualifiedName a = new QualifiedName("java.lang.Boolean");
    public static final QualifiedName c = new QualifiedName("java.lang.Character");
    public static final QualifiedName d = new QualifiedName("java.lang.Byte");
    public static final QualifiedName f = new QualifiedName("java.lang.Short");
    public static final QualifiedName g = new QualifiedName("java.lang.annotation.Annotation");
    public static final QualifiedName h = new QualifiedName("java.lang.Integer");
    public static final QualifiedName i = new QualifiedName("java.lang.Long");
}
