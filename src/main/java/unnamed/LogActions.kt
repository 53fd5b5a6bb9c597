package unnamed

import android.content.Context
import android.content.Intent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The log file that the log row saves and sends. */
class LogFile(@JvmField val file: File)

/** The send option; the send callback only keys on it. */
class SendOption

/** Kind 9: starts saving the log through the save launcher, suggesting the log's file name. */
class SaveLogAction(kind: Int, private val log: Any?, private val launcher: Any?) : () -> Any? {
    override fun invoke() = (launcher as ActivityResultLauncher).launch((log as LogFile).file.name)
}

/** Reads the log in the launch scope and starts a share of it titled by the argument; a failure is shown through the host state. */
class SendLogAction(private val log: LogFile, private val scope: CoroutineScope, private val host: SnackbarHostState, private val context: Context, private val title: String, option: SendOption) : () -> Any? {
    override fun invoke() {
        scope.launch {
            try {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, log.file.readText())
                context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                host.showSnackbar(e.toString())
            }
        }
    }
}

/** The log row's icons: 6 save, 7 send. */
class LogRowIcon(private val kind: Int, unused: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?) = (first as ComposerImpl).emit("Icon", if (kind == 6) "save" else "send")
}
