// Stand-in for an outside media library's container extractor.
package container

import extractor.Extractor

class ContainerExtractor : Extractor
