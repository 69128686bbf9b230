// Stand-ins for an outside reflection library's class names; both compare by value.
package naming

data class QualifiedName(val name: String)

data class ClassId(val name: QualifiedName) {
    companion object {
        @JvmStatic
        fun fromName(name: QualifiedName) = ClassId(name)
    }
}
