// Stand-ins for an outside media library's extractor types.
package extractor

import android.net.Uri

/** Reads one container format. */
interface Extractor

/** Makes the extractors to try on a media uri. */
interface ExtractorsFactory {
    fun createExtractorsFor(uri: Uri, map: MutableMap<*, *>?): Array<Extractor>
}
