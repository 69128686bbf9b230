// Stand-in for an outside reflection library's class-file visitor types.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

import naming.ClassId;
import sources.SourceElement;

public interface s_2 {
    /** Visits the annotations of a class: b for each one, a at the end. */
    interface c_2 {
        void a();

        a_2 b(ClassId classId, SourceElement source);
    }

    /** Visits the arguments of one annotation. */
    interface a_2 {
    }
}
