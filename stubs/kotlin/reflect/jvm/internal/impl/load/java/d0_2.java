// Stand-in for an outside reflection library's holder of qualified names.
package kotlin.reflect.jvm.internal.impl.load.java;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class d0_2 {
    public static final FqName a = new FqName("java.lang.Boolean");
    public static final FqName c = new FqName("java.lang.Character");
    public static final FqName d = new FqName("java.lang.Byte");
    public static final FqName f = new FqName("java.lang.Short");
    public static final FqName g = new FqName("java.lang.annotation.Annotation");
    public static final FqName h = new FqName("java.lang.Integer");
    public static final FqName i = new FqName("java.lang.Long");
}
