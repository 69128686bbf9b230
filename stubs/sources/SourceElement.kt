// Stand-in for an outside reflection library's source of a class.
package sources

interface SourceElement
