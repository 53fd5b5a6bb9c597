package unnamed

import android.content.Context
import android.content.Intent
import java.io.File
import kotlinx.coroutines.launch

/** The log file that the log row saves and sends. */
class vq0(@JvmField val file: File)

/** The send option; the send callback only keys on it. */
class om2

/** Kind 9: starts saving the log through the save launcher, suggesting the log's file name. */
class eo1(kind: Int, private val log: Any?, private val launcher: Any?) : () -> Any? {
    override fun invoke() = (launcher as ec1).launch((log as vq0).file.name)
}

/** Reads the log in the launch scope and starts a share of it titled by the argument; a failure is shown through the host state. */
class v52(private val log: vq0, private val scope: c40, private val host: n91, private val context: Context, private val title: String, option: om2) : () -> Any? {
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
class zg2(private val kind: Int, unused: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?) = (first as dp0).emit("Icon", if (kind == 6) "save" else "send")
}
