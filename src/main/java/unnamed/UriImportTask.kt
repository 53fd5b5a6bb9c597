package unnamed

import android.content.Context
import android.net.Uri

/** Where an import puts the text it read. */
class ImportTarget {
    var content: String? = null
}

/** Kind 8: reads the picked file's text into the target and shows [text] in the cell; an empty file calls onEmpty instead. */
class UriImportTask(
    private val cell: StateCell, private val onEmpty: () -> Any?, private val target: ImportTarget, private val text: String,
    private val context: Context, private val uri: Uri, continuation: Any?, kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        val content = context.contentResolver.openInputStream(uri)?.use { it.reader().readText() }.orEmpty()
        if (content.isEmpty()) {
            onEmpty.invoke()
        } else {
            target.content = content
            cell.value = text
        }
        return Unit
    }
}
