/*
 * Exercises three cases of MultiCaseLambda, chosen by the last constructor argument, under
 * Robolectric. Case 0 yields a draw block that records one line on a DrawCacheScope. Case 1 fills
 * a LazyListBuilder with rows that read a selection and report clicks. Case 2 imports a picked
 * content Uri into an ImportTarget and a StateCell. Each test passes seven captures through the
 * call helper, and the Robolectric content resolver serves the streams for the Uris.
 */
package unnamed

import android.net.Uri
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiCaseLambdaTest {
    /**
     * Passes the first seven entries of c as captures and the case number last, then invokes the
     * lambda on input; c must hold at least seven entries.
     */
    private fun call(c: List<Any?>, case: Int, input: Any?) = MultiCaseLambda(c[0], c[1], c[2], c[3], c[4], c[5], c[6], case).invoke(input)

    /**
     * Unpacks an offset packed as DrawCacheScope packs it: the high 32 bits are x's float bits and
     * the low 32 bits are y's, giving [x, y].
     */
    private fun Long.point() = listOf(Float.fromBits((this shr 32).toInt()), Float.fromBits(toInt()))

    @Test
    fun checkMarkIsDrawnFromTheSizeAsFarAsItsStatesSay() {
        // Two widths check that every expected coordinate and the stroke width scale with the
        // size; the height is always half the width.
        for (width in listOf(200f, 400f)) {
            val scope = DrawCacheScope(width, width / 2)
            val states = listOf(7, 1f, 0f, 0.5f, 0.5f, 0.5f).map { StateValue(it) } + AnimationState(1f)
            (call(states, 0, scope) as (Any?) -> Any?).invoke(scope)
            // The first stroke runs half way to the second point; the second has nothing between its fractions.
            val line = scope.lines.single()
            // The expected values are given for a box 200 wide, so k is 1 there and 2 at 400; for
            // example, a start x of 43.48 becomes 86.96.
            val k = width / 200
            // Entries 1 and 2 of a recorded line are its packed start and end offsets; each
            // coordinate must match within 0.05.
            for ((i, xy) in listOf(1 to listOf(43.48f, 40.87f), 2 to listOf(66.52f, 52.83f)))
                (line[i] as Long).point().forEachIndexed { j, v -> assertEquals(xy[j] * k, v, 0.05f) }
            // Entry 4 is the stroke, whose width is 18 at width 200 and 36 at width 400.
            assertEquals(18f * k, (line[4] as StrokeSpec).width, 1e-4f)
        }
    }

    @Test
    fun listItemsReadTheSelectionAndCallBackOnClick() {
        val calls = ArrayList<Any?>()
        val cell = StateCell()
        fun list(selected: Set<String>): ItemContent {
            val builder = LazyListBuilder()
            // The captures are, in order: the items, a label map that names only b, the selection,
            // the cell, a callback taking an item and a flag, one taking an item, and one taking
            // nothing; each callback records what it gets into calls.
            val c = listOf<Any?>(listOf("a", "b", "c"), mapOf("b" to "Bee"), SelectionState(selected), cell,
                { item: Any?, on: Any? -> calls.add(item to on) }, { x: Any? -> calls.add(x) }, { calls.add("action") })
            call(c, 1, builder)
            // Each item is recorded with itself as key and a null content type.
            assertEquals(listOf(listOf("a", null), listOf("b", null), listOf("c", null)), builder.recorded.map { it.take(2) })
            // Every item shares one content block, so the third item's block serves for all rows.
            return (builder.recorded[2][2] as ComposableBlock).block as ItemContent
        }
        val selecting = list(setOf("b"))
        // Row 1 is b: its label comes from the map, and it is selected because b is in the set.
        assertEquals(listOf("Bee", true), selecting.row(1).run { listOf(label, selected) })
        selecting.row(0).onClick.invoke()
        selecting.row(1).onClick.invoke()
        // With a non-empty selection, a click calls the two-argument callback with the item and
        // the inverse of its selected state: a was unselected, so true; b was selected, so false.
        assertEquals(listOf("a" to true, "b" to false), calls)
        calls.clear()
        // With nothing selected, a click calls the one-argument callback instead and also stores
        // the item in the cell.
        list(emptySet()).row(2).onClick.invoke()
        assertEquals(listOf("c"), calls)
        assertEquals("c", cell.value)
    }

    @Test
    fun importsThePickedUriInTheHostScopeOrTheCapturedOne() {
        val context = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://profiles/p1")
        val blank = Uri.parse("content://profiles/blank")
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { "imported".byteInputStream() }
        shadowOf(context.contentResolver).registerInputStreamSupplier(blank) { "".byteInputStream() }
        // Counts calls of the first capture, which the lambda makes when there is nothing to
        // import.
        var empty = 0
        fun import(host: LifecycleHost?, scope: CoroutineScope, picked: Uri?): Pair<ImportTarget, StateCell> {
            val target = ImportTarget()
            val cell = StateCell()
            // Wraps the given scope as a CoroutineScopeHandle by delegation, so the lambda
            // launches in that scope's context.
            val handle = object : CoroutineScopeHandle, CoroutineScope by scope {}
            // The captures are the nothing-to-import callback, the lifecycle host, the scope, the
            // cell, the target, the value the cell gets after an import, and the context; the
            // picked Uri is the input.
            call(listOf({ empty++ }, host, handle, cell, target, "done", context), 2, picked)
            return target to cell
        }
        // Main.immediate starts work at once on the test thread, which Robolectric runs as the
        // main thread, so results can be read right after each call.
        val live = CoroutineScope(Job() + Dispatchers.Main.immediate)
        val (none, noneCell) = import(null, live, null)
        // With no Uri, the callback runs once, and neither the target nor the cell changes.
        assertEquals(listOf(1, null, null), listOf(empty, none.content, noneCell.value))
        assertEquals(listOf("imported", "done"), import(null, live, uri).let { listOf(it.first.content, it.second.value) })
        // A stream with no content stores nothing and counts as nothing to import, so it calls the
        // first capture and brings the count to 2.
        assertEquals(listOf(null, null), import(null, live, blank).let { listOf(it.first.content, it.second.value) })
        assertEquals(2, empty)

        // A cancelled captured scope runs nothing: the content arrives through the lifecycle's scope.
        val dead = CoroutineScope(Job().apply { cancel() })
        val host = LifecycleHost(LifecycleTracker())
        // The AtomicReference stays empty until the first import creates the lifecycle's scope.
        val ref = host.lifecycle.scopeHolder.value as AtomicReference<*>
        // The captured scope is cancelled, so the import can only complete in the lifecycle's
        // scope.
        assertEquals("imported", import(host, dead, uri).first.content)
        val scope = ref.get()
        assertEquals("imported", import(host, dead, uri).first.content)
        // The second import reuses the scope in the reference instead of making another.
        assertSame(scope, ref.get())
        // The one scope is registered once as the lifecycle's only observer.
        assertEquals(listOf(scope), host.lifecycle.registry.observers)
        // Successful imports never call the first capture.
        assertEquals(2, empty)
    }
}
