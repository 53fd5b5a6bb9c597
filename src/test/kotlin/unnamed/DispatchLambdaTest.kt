/*
 * Exercises DispatchLambda, one invokable class whose constructor arguments and branch number
 * choose among many behaviors, by building it with fakes and calling invoke per input. The call
 * helper covers the three-arguments-plus-branch form, and a few tests use other constructors
 * directly. Results are read from three places: the shared record callback, which appends to got;
 * the shared StateHolder; and the fakes' own fields. Most tests end with one assertEquals over a
 * list joining these, so the order of that list matters.
 */
package unnamed

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.textclassifier.TextClassification
import com.example.execute.Natives.Profile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val app = RuntimeEnvironment.getApplication()
    private val got = ArrayList<Any?>()
    private val record: (Any?) -> Any? = { got.add(it) }
    private val state = StateHolder()
    /**
     * Builds a fresh instance for each call, so only state held in the passed objects carries over
     * between calls.
     */
    private fun call(first: Any?, second: Any?, third: Any?, branch: Int, input: Any?) = DispatchLambda(first, second, third, branch).invoke(input)

    @Test fun flingFrames() {
        for (branch in listOf(0, 9)) {
            val velocity = Ref.FloatRef()
            val pos = ScrollPosition(200f, 100f)
            val prev = Ref.FloatRef().apply { element = 100f }
            val lambda = if (branch == 0) DispatchLambda(prev, pos, velocity) else DispatchLambda(prev, ScrollConsumer(pos), velocity, FlingSpec())
            // Each run's velocity is a tenth of its value (12, 8, 30), and the runs go to the same
            // lambda in order. Velocity therefore ends at the last run's 30, and only the third
            // run is expected to be cancelled, leaving the offset at 200.
            val runs = listOf(120f, 80f, 300f).map { AnimationRun(it, it / 10).also(lambda::invoke) }
            assertEquals(listOf(false, false, true, 30f, 200f), runs.map { it.cancelled } + velocity.element + pos.offset.value)
        }
    }

    @Test fun profiles() {
        val profile = Profile("p", 9, true, false, "x")
        // The profile starts with custom set to "x". Two modes are expected to hand record a copy
        // with custom cleared, one of them also with useDefault set, and the shared state is
        // expected to end at Custom.
        for (mode in ScrollMode.values()) call(record, profile, state, 1, mode)
        assertEquals(listOf(profile.copy(useDefault = true, custom = null), profile.copy(custom = null), ScrollMode.Custom), got + state.value)
        val vm = AppListViewModel(app)
        // Up to 301 rounds of idling the main looper and sleeping 9 ms. any stops at the first
        // true and returns false if none is.
        fun idleUntil(done: () -> Boolean) = (0..300).any { idleMainLooper(); Thread.sleep(9); done() }
        vm.refresh(reload = true)
        // The view model must finish a first load before the save branch is exercised.
        assertTrue(idleUntil { vm.scope.value.isLoaded })
        for (style in ThemeStyle.values()) {
            // refreshing is forced on before each save so the wait below shows whether that
            // style's save turns it off.
            vm.refreshing = true
            val saved = profile.copy(name = style.name)
            DispatchLambda(style, vm, "", state, CoroutineScope(Job()), UiHost(), app).invoke(saved)
            // Only Material is expected to clear refreshing. Every style still stores the saved
            // profile for uid 9, leaves nothing pending and puts the profile in the state. The
            // name differs per style, so a value left from an earlier round would fail the check.
            assertEquals(style == ThemeStyle.Material, idleUntil { !vm.refreshing })
            assertEquals(listOf(saved, null, saved), listOf(DmConfigHelper.profilesByUid[9], DmConfigHelper.pendingByUid[9], state.value))
        }
    }

    @Test fun textValue() {
        val selected = StateHolder()
        val values = listOf(TextValue("a", 5), TextValue("ab"))
        // selected takes each value, but record is expected to be called only for "ab", whose text
        // differs from the "a" held in the third argument.
        assertEquals(values, values.map { call(record, selected, StateHolder("a"), 3, it); selected.value })
        assertEquals(listOf("ab"), got)
    }

    @Test fun editAndAction() {
        val nav = Navigator()
        val edit = StateHolder()
        val receiver = SemanticsReceiver()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Branch 4 pushes the edit holder's value onto the navigator's back stack. Branch 5 sets
        // an OnClick action labelled "Back" on the receiver.
        call(scope, edit, nav, 4, Trigger())
        call("Back", scope, nav, 5, receiver)
        assertEquals(listOf(edit.value, "Back"), nav.backStack + (receiver.values["OnClick"] as LabeledAction).label)
    }

    @Test fun reportWhenDone() {
        val tracker = ProgressTracker()
        // Across the false and true calls, the tracker is expected to get a single report and
        // record the list once.
        for (done in listOf(false, true)) call(tracker, ResultHolder(record), listOf("x"), 6, done)
        assertEquals(listOf(6, listOf("x")), tracker.reported + got)
    }

    @Test fun scrollStep() {
        val logic = ContentScroller.Logic(true, false, ScrollConsumer(ScrollPosition(100f, 50f)))
        val job = Job()
        val lambda = DispatchLambda(ContentScroller(false, logic), AnimationHandle(), job, ScrollSession(logic))
        // All deltas go to the same lambda. The job is expected to stay active after -30 and 30
        // and to be cancelled by -60.
        assertEquals(listOf(false, false, true), listOf(-30f, 30f, -60f).map { lambda.invoke(it); job.isCancelled })
    }

    @Test fun highlights() {
        val layout = EditorState.Layout(0xff0000ffL shl 32)
        val editor = EditorState(layout, 7L)
        // The range packs 2 into the high 32 bits and 4 into the low ones. The expected path [3,
        // 5] is each end plus the OffsetMap's 1.
        val range = (2L shl 32) + 4
        val canvas = DrawingScope.Canvas()
        for ((primary, secondary) in listOf(range to 1L, 0L to range, 0L to 0L)) {
            editor.primaryHighlight.value = RangeValue(primary)
            editor.secondaryHighlight.value = RangeValue(secondary)
            call(editor, TextValue("abcdef", range), OffsetMap(1), 8, DrawingScope(DrawingScope.Context(canvas)))
        }
        val path = listOf(3, 5)
        // Each call draws the path, then the layout. The first and third calls use the editor's 7.
        // The second call, with only the secondary highlight set, uses the layout value with its
        // top byte changed from 0xff to 0x33.
        assertEquals(listOf(listOf(path, 7L), layout, listOf(path, 0x330000ffL shl 32), layout, listOf(path, 7L), layout), canvas.drawn)
    }

    @Test fun contextMenu() {
        val pending = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        val cls = TextClassification.Builder().setLabel("Call").addAction(RemoteAction(Icon.createWithContentUri(""), "Dial", "", pending)).build()
        val items = listOf(TextMenuItem("Copy", 0, record), TextMenuItem("Paste", 5, record),
            ClassificationItem(cls, -1, ColorDrawable()), ClassificationItem(cls, 0, null), SeparatorItem())
        // The builder gets one entry per item, in order. Copy (0) has no icon and Paste (5) has
        // one. The index -1 classification shows its label Call with the given icon, the index 0
        // one shows the action title Dial with none, and the separator passes through.
        val builder = MenuBuilder().also { call(MenuModel(items), app, MenuState(), 10, it) }
        assertEquals(listOf("Copy" to false, "Paste" to true, "Call" to true, "Dial" to false, MenuEntries.SEPARATOR),
            builder.entries.map { if (it is MenuBuilder.Item) it.label() to (it.icon != null) else it })
    }

    @Test fun rotationSensor() {
        val manager = shadowOf(app.getSystemService(SensorManager::class.java))
        val source = LifecycleSource()
        // Without a rotation-vector sensor, branch 11 returns EmptyDispatch.
        assertTrue(call(app, source, state, 11, DisposableScope()) is EmptyDispatch)
        manager.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val disposer = call(app, source, state, 11, DisposableScope()) as SensorDisposer
        // One listener is expected once the lifecycle reaches RESUMED. Disposing then removes both
        // the listener and the lifecycle observer.
        source.registry.moveTo(LifecycleState.RESUMED)
        got.add(manager.listeners.size)
        disposer.dispose()
        assertEquals(listOf(1, 0, 0), got + manager.listeners.size + source.registry.observers.size)
    }

    @Test fun dragStart() {
        val owner = ComposeOwner()
        val flag = Ref.BooleanRef()
        val nodes = listOf(DropTargetNode(owner, true) { null }, DropTargetNode(owner, true) { DropTarget() })
        // The first node's factory returns null, so the flag stays false. The second's returns a
        // target, which sets the flag, registers that node with the owner's drag-and-drop manager
        // and gives it an active target.
        val flags = nodes.map { call(DropEvent(), nodes[0], flag, 12, it); flag.element }
        assertEquals(listOf(false, true, nodes[1], true), flags + (owner.getDragAndDropManager() as DragDropManager).interestedTargets + (nodes[1].activeTarget != null))
    }

    @Test fun detachedNodeSkipsSubtree() {
        val node = DropTargetNode(ComposeOwner(), false) { DropTarget() }
        // A node built with false is skipped along with its subtree and gets no target.
        assertEquals(TraversalAction.SkipSubtreeAndContinueTraversal, call(DropEvent(), node, Ref.BooleanRef(), 12, node))
        assertNull(node.activeTarget)
    }

    @Test fun anchoredPlace() {
        val scope = PlacementScope()
        val anchors = AnchorsNode.State(AnchorsNode.Anchors(mapOf("a" to 40f)), "a", 12.4f)
        call(MeasureScopeNode(false), AnchorsNode(anchors, "k", Orientation.Horizontal, Direction.Rtl), Placeable(), 13, scope)
        // With Rtl and horizontal orientation, the 12.4 offset is expected as -12 at position 1 of
        // the placement record and 0 at position 2. Positions 4 and the scope flag show it was
        // placed through the scope, not directly.
        assertEquals(listOf(-12, 0, true, false), scope.placed[0].slice(listOf(1, 2, 4)) + scope.directPlacement)
    }

    @Test fun lookaheadAndMissingAnchor() {
        val scope = PlacementScope()
        val state = AnchorsNode.State(AnchorsNode.Anchors(mapOf("a" to 40f)), "a", 12.4f)
        call(MeasureScopeNode(true), AnchorsNode(state, "k", Orientation.Vertical, Direction.Rtl), Placeable(), 13, scope)
        // In lookahead, the position comes from the current anchor's 40 instead of the 12.4
        // offset.
        assertEquals(listOf(0, 40), scope.placed[0].slice(listOf(1, 2)))
        val missing = AnchorsNode.State(AnchorsNode.Anchors(mapOf()), "b", 0f)
        // A current value with no matching anchor is expected to throw AnchorException.
        assertThrows(AnchorException::class.java) { call(MeasureScopeNode(true), AnchorsNode(missing, "k", Orientation.Vertical, Direction.Ltr), Placeable(), 13, scope) }
    }

    @Test fun dragVelocity() {
        val velocity = VelocityValue(Offsets.pack(3f, 4f))
        val receiver = DeltaReceiver()
        call(ScrollDispatcher(0, DeltaTarget(record)), DraggableNode(true), Orientation.Vertical, 14, velocity)
        call(ScrollDispatcher(1, receiver), DraggableNode(false), Orientation.Horizontal, 14, velocity)
        // The velocity packs 3 and 4. The vertical call is expected to pass -4 to record and the
        // horizontal call 3 to the receiver.
        assertEquals(listOf(-4f, 3f), got + receiver.received)
    }

    @Test fun focusStep() {
        val nodes = List(3) { FocusNode() }
        // Branch 15 returns false for nodes[0], null for nodes[1] and true for nodes[2], and only
        // nodes[2] reaches record.
        assertEquals(listOf(false, null, true), nodes.map { call(nodes[0], FocusOwnerImpl(nodes[1]), record, 15, it) })
        assertEquals(listOf(nodes[2]), got)
    }

    @Test fun layerDraw() {
        val canvas = DrawingScope.Canvas()
        val base = LayerDrawScope(DrawingScope(DrawingScope.Context(DrawingScope.Canvas())))
        fun snapshot() = base.drawer.context.let { listOf(base.current, it.density(), it.canvas(), canvas.saveCount) }
        val before = snapshot()
        val owner = DrawOwner()
        call(base, owner, { _: Any? -> got.add(snapshot()) }, 16, DrawingScope(DrawingScope.Context(canvas, 2f)))
        // Inside the callback, the drawer reports the owner, the passed density 2, the passed
        // canvas and one save. Afterwards all four match the earlier snapshot again.
        assertEquals(listOf(listOf(owner, 2f, canvas, 1), before), got + listOf(snapshot()))
    }

    @Test fun placeLists() {
        val scope = PlacementScope()
        val tasks = List(3) { PlacementTask(Placeable(), it, 0) }
        DispatchLambda(state, arrayListOf(tasks[0], tasks[1]), listOf(tasks[2]), true).invoke(scope)
        // Tasks from both lists are placed in the order 0, 1, 2, each with position 4 true, and
        // none directly.
        assertEquals(listOf(0, true, 1, true, 2, true, false), scope.placed.flatMap { it.slice(listOf(1, 4)) } + scope.directPlacement)
    }

    @Test fun lifecycleEffects() {
        val scopes = listOf(LifecycleAction(), LifecycleEffect())
        for ((index, scope) in scopes.withIndex()) {
            val source = LifecycleSource()
            // The index picks branch 18 or 19. The callback records its argument and returns a
            // stop function that records "stop".
            val disposer = call(source, scope, { x: Any? -> got.add(x); { _: Any? -> got.add("stop") } }, 18 + index, DisposableScope()) as Disposer
            source.registry.moveTo(LifecycleState.STARTED)
            disposer.dispose()
            got.add(source.registry.observers.size)
        }
        // Only LifecycleAction is expected to run the callback on STARTED, receiving itself, and
        // to call stop on dispose. Both leave no lifecycle observers.
        assertEquals(listOf(scopes[0], "stop", 0, 0), got)
    }

    @Test fun layerAndCopies() {
        val props = LayerProperties()
        // Elevation 6 is the 3 dp times density 2, and clip is expected off.
        call(DensityScope(2f), ShapeSpec(), ValueHolder(DpValue(3f)), 20, props)
        val bar = SearchBarState(query = "a", size = 5f)
        // y over density 2 gives 5 and 15. Since 5 equals the current size, only the second point
        // is expected to record a copy, with size 15.
        for (y in listOf(10f, 30f)) call(DensityScope(2f), bar, SearchBarHost(record), 21, Coordinates(3f, y))
        // Branch 29 records a copy of the bar with the new query and stores the TextValue in the
        // shared state.
        call(record, bar, state, 29, TextValue("ab"))
        assertEquals(listOf(bar.copy(size = 15f), bar.copy(query = "ab"), "ab", 6f, false), got + (state.value as TextValue).styledText.text + props.elevation + props.clip)
    }

    @Test fun requestedOwners() {
        val owners = List(10) { ContentOwner() }
        val box = Ref.ObjectRef<Any?>()
        val registry = OwnerRegistry(mapOf("a" to OwnerSet(owners.take(9)), "b" to owners[9], "c" to ContentOwner()))
        // Only requested keys add owners: "c" adds nothing, "a" adds the nine owners of its set
        // and "b" adds the tenth, in that order.
        for (key in listOf("c", "a", "b")) call(setOf("a", "b"), registry, box, 22, key)
        assertEquals(owners, box.element)
    }

    @Test fun registerTwice() {
        val dispatcher = NavigationDispatcher()
        val navigation = NavigationState()
        // The second registration returns null. Disposing the first result empties the dispatcher
        // and clears the navigation handler.
        val results = List(2) { call(navigation, NavigationHandler(), dispatcher, 23, DisposableScope()) }
        (results[0] as UnregisterDispatch).dispose()
        val holder = SaveableHolder()
        // A second registration under the same key returns null, and the registry keeps one entry.
        val saves = List(2) { call(holder, "k", SaveableEntry(), 24, DisposableScope()) }
        assertEquals(listOf(null, 0, null, null, 1), listOf(results[1], dispatcher.handlers.size, navigation.handler, saves[1], holder.registry.size))
    }

    @Test fun savedStateDroppedAndDisposed() {
        val holder = SaveableHolder()
        holder.savedStates["k"] = "old"
        // Registering removes any saved state under the key, and the returned disposer removes the
        // registry entry.
        val disposer = call(holder, "k", SaveableEntry(), 24, DisposableScope()) as Disposer
        assertEquals(listOf(null, 1), listOf(holder.savedStates["k"], holder.registry.size))
        disposer.dispose()
        assertTrue(holder.registry.isEmpty())
    }

    @Test fun titleAndPointer() {
        val receiver = SemanticsReceiver()
        // Branch 25 sets the pane title and state description semantics, and the FieldState
        // argument adds no entry.
        call("T", FieldState("x"), "S", 25, receiver)
        val flag = Ref.BooleanRef()
        val changes = listOf(PointerChange(20f, 5f), PointerChange(5f, 5f))
        // (20, 5) lies outside the 0..10 region, stays unconsumed and leaves the flag false. (5,
        // 5) lies inside, is consumed and sets the flag.
        val flags = changes.map { call(PointerFilter(), InputRegion(0f, 0f, 10f, 10f), flag, 26, it); flag.element }
        assertEquals(listOf(false, true, false, true, mapOf("PaneTitle" to "T", "StateDescription" to "S")), changes.map { it.consumed } + flags + receiver.values)
    }

    @Test fun scopedEntry() {
        val scope = EntryScope()
        // Built without a branch, invoke returns a ScopedEntry holding the keys, the scope passed
        // to invoke and the callback.
        val entry = DispatchLambda(setOf("a"), EntryFactory(), EntryFactory(), record).invoke(scope) as ScopedEntry
        assertEquals(listOf(setOf("a"), scope, record), listOf(entry.keys, entry.scope, entry.callback))
    }

    @Test fun threeFrames() {
        // The start time begins at -1. Frames at 0, 250000000 and 750000000 are expected to return
        // false, true, false and to record 0.5 then 1.
        val lambda = DispatchLambda(Ref.LongRef().apply { element = -1L }, FrameAnimator(1f, 2f), record, 28)
        assertEquals(listOf(false, true, false), listOf(0L, 250_000_000L, 750_000_000L).map { lambda.invoke(it) })
        assertEquals(listOf(0.5f, 1f), got)
    }
}
