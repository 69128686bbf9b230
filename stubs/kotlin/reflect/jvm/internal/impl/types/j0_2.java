// Stand-in for an outside reflection library's type that app.typesystem names; no members are used.
package kotlin.reflect.jvm.internal.impl.types;

public interface j0_2 {
}
