/*
 * Runs ComposeContentLambda, whose last constructor argument picks one of three screens, against a
 * recording ComposerImpl and inspects the node tree it builds. The helpers flatten that tree depth
 * first and collect one argument from every node of a kind, so texts and callbacks come back in
 * layout order. Tests then call the captured callbacks to check their effects on models, Android
 * services and a snackbar host.
 */
package unnamed

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ShortcutManager
import com.example.execute.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeContentLambdaTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Pre-order: a node comes before its children and children keep their order, so collected
     * arguments follow layout order.
     */
    private fun nodes(n: ComposerImpl.Node): List<ComposerImpl.Node> = listOf(n) + n.children.flatMap(::nodes)
    private fun ComposerImpl.all(kind: String) = nodes(root).filter { it.kind == kind }
    private fun ComposerImpl.args(kind: String, i: Int = 0) = all(kind).map { it.args[i] }

    @Test
    fun boxHoldsIndicatorWithProgress() {
        val c = ComposerImpl(ctx)
        val target = iv1()
        // The last argument 0 selects the progress screen. The callback captured as the
        // indicator's second argument writes into the target holder.
        ComposeContentLambda(z11(), null, null, null, null, hp2(0.4f), target, 0).invoke(tt1, c, 0)
        val box = c.root.children.single()
        assertTrue(box.policy is pd1)
        assertEquals(listOf("Indicator", 0.4f), box.children.single().let { listOf(it.kind, it.args[0]) })
        (box.children.single().args[1] as (Any?) -> Any?).invoke(0.7f)
        assertEquals(0.7f, target.value)
    }

    @Test
    fun shortcutScreen() {
        val c = ComposerImpl(ctx)
        val model = ModuleShortcutModel("Mine", NameSource.NAME, "Module", "mod")
        val clicks = ArrayList<String>()
        // One model and one click log are shared across calls so recompositions can compare
        // callbacks. The second lambda appends "optional", but no Button is expected to call it.
        fun screen(context: ContextWrapper) = ComposeContentLambda(model, { clicks += "optional" }, context, ctx.resources,
            { clicks += "row" }, { clicks += "start" }, { clicks += "end" }, 1)
        screen(ctx).invoke(gx, c, 0)
        assertEquals(listOf("Module shortcut", "id1.A", "Module", "id1.C", "id1.E", "NAME"), c.args("Text"))
        assertEquals(listOf(R.drawable.ic_launcher_foreground), c.args("Image"))
        assertEquals(listOf("Mine"), c.args("TextField"))
        (c.args("TextField", 1).single() as (Any?) -> Any?).invoke("Renamed")
        assertEquals("Renamed", model.name.value)
        // The three buttons are expected to log row, start and end in order. One of them also pins
        // a shortcut whose short label is the renamed model name.
        c.args("Button").forEach { (it as () -> Any?).invoke() }
        assertEquals(listOf("row", "start", "end"), clicks)
        assertEquals("Renamed", ctx.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single().shortLabel)

        val field = c.args("TextField", 1)
        // The second button's callback is kept so later recompositions can compare against it.
        val create = c.args("Button")[1]
        model.optional.value = true
        c.recompose()
        // With optional on, one more Text appears and the former second button's callback shows up
        // at index 2. So a button is added ahead of it, while the text-field callback stays the
        // same instance.
        screen(ctx).invoke(gx, c, 0)
        assertEquals(listOf("Renamed", field.single()), c.args("TextField") + c.args("TextField", 1))
        assertEquals(listOf("id1.D", create), c.args("Text").filter { it == "id1.D" } + c.args("Button")[2])
        c.recompose()
        // Passing a new ContextWrapper keeps the text-field callback but yields a new create
        // callback.
        screen(ContextWrapper(ctx)).invoke(gx, c, 0)
        assertSame(field.single(), c.args("TextField", 1).single())
        assertNotSame(create, c.args("Button")[2])
    }

    @Test
    fun logRow() {
        val c = ComposerImpl(ctx)
        val file = File.createTempFile("log", ".txt").apply { writeText("log text") }
        val launcher = ActivityResultLauncher()
        val host = SnackbarHostState()
        // Dispatchers.Unconfined starts launched coroutines in the calling thread, so the effects
        // of the send callback can be checked right after invoking it.
        ComposeContentLambda(LogFile(file), launcher, CoroutineScope(Dispatchers.Unconfined), host, ctx, "Send", SendOption(), 2).invoke(gx, c, 0)
        assertEquals(listOf("Save log", "Send log"), c.args("Text"))
        val (save, send) = c.args("Button").map { it as () -> Any? }
        save.invoke()
        assertEquals(listOf(file.name), launcher.launched)
        send.invoke()
        val chooser = shadowOf(ctx).nextStartedActivity
        assertEquals("log text", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        file.delete()
        // With the file deleted, sending is expected to post exactly one snackbar message.
        send.invoke()
        assertEquals(1, host.messages.size)
    }
}
