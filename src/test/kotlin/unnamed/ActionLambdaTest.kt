/*
 * Exercises ActionLambda, whose behaviour is chosen by a kind number, two captured values and one
 * argument, under Robolectric so that real Views, loopers and activities exist. Each test builds
 * the captured objects for one or more kinds, invokes the lambda through act, and checks the
 * resulting state. Several kinds return further lambdas, such as draw blocks and disposers, which
 * the tests then run to check what they draw or undo.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionLambdaTest {
    /**
     * Builds a fresh lambda for each call; kind 19 needs one lambda invoked twice, so that test
     * constructs it itself.
     */
    private fun act(kind: Int, first: Any?, second: Any?, arg: Any?) = ActionLambda(kind, first, second).invoke(arg)

    @Test fun themeChoiceReplacesColoursAndTheme() {
        val colors = ColorSettings()
        val settings = AppSettings(p0 = true, p4 = 7, themeStyle = ThemeStyle.Miuix, p15 = 2f, p25 = true)
        // The values set in p0, p4, p15 and p25 must survive, showing that the "material" choice
        // changes only the colours and the theme.
        assertEquals(settings.copy(colorSettings = colors, themeStyle = ThemeStyle.Material), act(0, "material", colors, settings))
        val material = settings.copy(themeStyle = ThemeStyle.Material)
        // Starting from Material settings, neither "Material" nor "miuix" changes the theme; both
        // only swap in the colours.
        for (v in listOf("Material", "miuix")) assertEquals(settings.copy(colorSettings = colors), act(0, v, colors, material))
    }

    @Test fun placesWithEachNodesLayer() {
        val p = Placeable()
        val scope = PlacementScope()
        val block = { x: Any? -> x }
        act(1, p, GraphicsLayerNode(block), scope)
        act(2, p, LayerModifierNode(0.5f), scope)
        act(12, p, LayerElementNode(2f), scope)
        act(22, p, LayerBlockNode(block), scope)
        // Kind 1 places at 0,0 with the node's own layer block and false.
        assertEquals(listOf(p, 0, 0, block, false), scope.placed[0])
        assertSame(block, scope.placed[3][3])
        val layer = GraphicsLayer()
        // Kinds 2 and 12 place with a LayerLambda; running both on one layer gives alpha 0.5 from
        // the modifier node and scale 2 from the element node.
        for (i in 1..2) (scope.placed[i][3] as LayerLambda).invoke(layer)
        assertEquals(listOf(0.5f, 2f), listOf(layer.alpha, layer.scale))
    }

    @Test fun sliderValueIsCoercedIntoRange() {
        val got = ArrayList<Any?>()
        val holder = StateHolder({ x: Any? -> got.add(x) })
        // Kind 3 returns true and hands on the value coerced into the range: 4 passes unchanged,
        // and 12 becomes 10.
        assertEquals(true, act(3, FloatRange(0f, 10f), holder, 4f))
        act(3, FloatRange(0f, 10f), holder, 12f)
        assertEquals(listOf(4f, 10f), got)
    }

    @Test fun packedSizeSplitsIntoWidthAndHeight() {
        val width = IntValueHolder()
        val height = IntValueHolder()
        // The width is in the high 32 bits and the height in the low: (300 shl 32) or 200 splits
        // into 300 and 200.
        act(4, width, height, PackedSize(300L shl 32 or 200L))
        assertEquals(listOf(300, 200), listOf(width.intValue, height.intValue))
    }

    @Test fun contentIsDrawnWithLayerAndPath() {
        val shape = ShapeState()
        val content = ContentState()
        val scope = DrawScope()
        (act(5, shape, content, CacheDrawScope(CacheDrawScope.Params(0, 0))) as (Any?) -> Any?).invoke(scope)
        // The draw block draws the content first, then records the shape and content states with a
        // layer and a path.
        val (s, c, layer, path) = scope.drawn[1] as List<*>
        assertEquals(listOf("content", shape, content), listOf(scope.drawn[0], s, c))
        assertTrue(layer is GraphicsLayer && path is DrawPath)
    }

    @Test fun searchBarAnimationSettlesAndStarts() {
        val got = ArrayList<SearchBarState>()
        for (e in ExpandState.values()) act(6, { x: Any? -> got.add(x as SearchBarState) }, SearchBarState(query = "ab", expandState = e), ActionScope())
        // Kind 6 settles EXPANDING to EXPANDED and COLLAPSING to COLLAPSED, clearing the query
        // only for COLLAPSING.
        assertEquals(listOf(ExpandState.COLLAPSED, ExpandState.EXPANDED, ExpandState.EXPANDED, ExpandState.COLLAPSED), got.map { it.expandState })
        assertEquals(listOf("ab", "ab", "ab", ""), got.map { it.query })
        // Kind 7 starts expanding while keeping the status and the query.
        act(7, SearchBarHost { got.add(it as SearchBarState) }, SearchBarState(SearchStatus.SHOW, "ab"), null)
        assertEquals(SearchBarState(SearchStatus.SHOW, "ab", ExpandState.EXPANDING), got[4])
    }

    @Test fun changeEventsArePendingAndListRefreshes() {
        val pending = PendingChanges()
        val viewModel = AppListViewModel(RuntimeEnvironment.getApplication())
        act(8, pending, viewModel, ChangeEvent("a"))
        act(8, pending, viewModel, ChangeEvent("b"))
        // Each event's value is appended in order, and the view model starts refreshing.
        assertEquals(listOf("a", "b"), pending.items.map { it.value })
        assertTrue(viewModel.refreshing)
    }

    @Test fun outlineIsDrawnInTheCurrentColour() {
        val colour = ColorProducer(1)
        val draw = act(9, Shape(), colour, CacheDrawScope(CacheDrawScope.Params(5, 0))) as (Any?) -> Any?
        val scope = DrawScope()
        draw.invoke(scope)
        // The colour is read on each draw, so the second draw uses 2; the outline's size, 5, comes
        // from the params.
        colour.color = 2
        draw.invoke(scope)
        val outline = (scope.drawn[0] as List<*>)[0] as Painter
        assertEquals(5L, outline.size)
        assertEquals(listOf(listOf(outline, 1L), "content", listOf(outline, 2L), "content"), scope.drawn)
    }

    @Test fun sessionClosesWhenConditionHolds() {
        // The block always runs; the session closes when the condition is null or returns true.
        for ((condition, closes) in listOf(null to true, { true } to true, { false } to false)) {
            var ran = false
            val session = Session()
            act(11, { ran = true; null }, condition, session)
            assertEquals(listOf(true, closes), listOf(ran, session.closed))
        }
    }

    @Test fun launchesTheNodesTask() {
        var ran = false
        // With the Unconfined dispatcher the node's task runs before act returns, and act returns
        // a ResultLambda.
        assertTrue(act(13, TaskScope(Dispatchers.Unconfined), ScopeNode { ran = true; null }, null) is ResultLambda)
        assertTrue(ran)
    }

    @Test fun completionBlockRunsInlineOrIsLaunched() {
        val job = Job()
        val scope = TaskScope(job + Dispatchers.Default)
        val threads = ArrayList<Thread>()
        val block = { threads.add(Thread.currentThread()) }
        // A block on the current thread runs inline, while a block on another thread is launched
        // on the scope; completing and joining the job waits for that launch.
        act(14, Thread.currentThread(), scope, block)
        act(14, Thread(), scope, block)
        job.complete()
        runBlocking { job.join() }
        assertEquals(Thread.currentThread(), threads[0])
        assertNotEquals(Thread.currentThread(), threads[1])
    }

    @Test fun completionHandlerIsRegisteredAndReleased() {
        val scope = TaskScope(Dispatchers.Unconfined)
        val (job, released) = Job() to Job()
        val task = TaskSupport(job)
        // Kind 16 registers a completion handler; invoking the returned ReleaseLambda on the
        // second task removes its handler.
        act(16, task, scope, null)
        val other = TaskSupport(released)
        (act(16, other, scope, null) as ReleaseLambda).invoke()
        job.complete()
        released.complete()
        // The handler whose registration was kept records the completing thread; the released one
        // records nothing.
        assertEquals(Thread.currentThread(), task.handler!!.completedOn)
        assertNull(other.handler!!.completedOn)
    }

    @Test fun disposersUndoWhatWasAdded() {
        val node = ScopeNode()
        val child = ScopeNode()
        val listener = NodeListener()
        val observer = NodeObserver()
        val view = View(RuntimeEnvironment.getApplication())
        val registry = ViewRegistry()
        // The observer is added by hand, and the assertion below leaves out observers, yet kind
        // 18's disposer must still remove it.
        node.observers.add(observer)
        val disposers = listOf(act(15, node, listener, null), act(17, node, child, null), act(18, node, observer, null), act(20, registry, view, null))
        assertEquals(listOf(listOf(listener), listOf(child), listOf(view)), listOf(node.listeners, node.children, registry.views))
        for (d in disposers) (d as () -> Any?).invoke()
        assertTrue(node.listeners.isEmpty() && node.children.isEmpty() && node.observers.isEmpty() && registry.views.isEmpty())
    }

    @Test fun accumulatedDeltaIsHandedOnOnce() {
        val got = ArrayList<Any?>()
        val lambda = ActionLambda(19, DeltaAccumulator().apply { pendingDelta = 3f }, { x: Any? -> got.add(x) })
        // The first call hands on the pending 3; the second hands on 0, so each delta is handed on
        // once.
        lambda.invoke(0L)
        lambda.invoke(0L)
        assertEquals(listOf(3f, 0f), got)
    }

    @Test fun compositionFollowsOwnersLifecycle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(view)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val lifecycle = LifecycleRegistry()
        val owners = ViewTreeOwners(view, ViewTreeOwners.Owner(lifecycle))
        var ran = false
        val content = ComposableLambda(1, true, { _: Any?, _: Any? -> ran = true; null })
        val direct = WrappedComposition()
        // On the main thread, the composition is added to the lifecycle at once.
        act(21, direct, content, owners)
        assertSame(lifecycle, direct.addedToLifecycle)
        val composition = WrappedComposition()
        // From another thread the registration is posted, so nothing is added until the looper
        // idles.
        Thread { act(21, composition, content, owners) }.apply { start() }.join()
        assertNull(composition.addedToLifecycle)
        looper.idle()
        assertEquals(listOf(direct, composition), lifecycle.observers)
        // While the lifecycle is below CREATED, the content stays unset.
        act(21, composition, content, owners)
        assertNull(composition.original.content)
        direct.disposed = true
        // Moving to CREATED sets the deferred content, but not on the disposed composition.
        lifecycle.moveTo(LifecycleState.CREATED)
        assertNull(direct.original.content)
        (composition.original.content!!.block as (Any?, Any?) -> Any?).invoke(null, 0)
        assertTrue(ran)
        val deferred = composition.original.content
        // Each later call replaces the content with a new block.
        act(21, composition, content, owners)
        assertNotSame(deferred, composition.original.content)
        lifecycle.moveTo(LifecycleState.DESTROYED)
        // After DESTROYED, new content is ignored.
        act(21, composition, ComposableLambda(2, true, null), owners)
        assertSame(content, composition.lastContent)
    }
}
