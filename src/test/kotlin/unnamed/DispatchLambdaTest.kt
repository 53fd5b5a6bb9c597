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
    private val record = Callback { got.add(it) }
    private val state = StateHolder()
    private fun call(first: Any?, second: Any?, third: Any?, branch: Int, input: Any?) = DispatchLambda(first, second, third, branch).invoke(input)

    @Test fun d0d9FlingFramesBothWaysAndShort() {
        for (branch in listOf(0, 9)) {
            val velocity = FloatBox()
            val pos = ScrollPosition(200f, 100f)
            val prev = FloatBox().apply { value = 100f }
            val lambda = if (branch == 0) DispatchLambda(prev, pos, velocity) else DispatchLambda(prev, ScrollConsumer(pos), velocity, FlingSpec())
            val runs = listOf(120f, 80f, 300f).map { AnimationRun().apply { current.value = it; speed = it / 10; lambda.invoke(this) } }
            assertEquals(listOf(false, false, true, 30f, 200f), runs.map { it.cancelled } + velocity.value + pos.offset.value)
        }
    }

    @Test fun d1ProfileMode() {
        val profile = Profile("p", 1, true, false, "rules")
        assertEquals(ScrollMode.values().toList(), ScrollMode.values().map { call(record, profile, state, 1, it); state.value })
        assertEquals(listOf(profile.copy(useDefault = true, custom = null), profile.copy(custom = null)), got)
    }

    @Test fun d2SaveTwoProfilesOfOneUid() {
        val vm = AppListViewModel(app)
        fun idleUntil(done: () -> Boolean) = (0..500).any { done() || idleMainLooper().let { Thread.sleep(9); false } }
        vm.refresh(reload = true)
        assertTrue(idleUntil { vm.scope.value.isLoaded })
        for ((style, name) in listOf(ThemeStyle.Miuix to "a", ThemeStyle.Material to "b")) {
            val profile = Profile(name, 9, true, true, null)
            vm.refreshing = true
            DispatchLambda(style, vm, "", state, CoroutineScope(Job()), UiHost(), app).invoke(profile)
            idleMainLooper()
            if (style == ThemeStyle.Material) assertTrue(idleUntil { !vm.refreshing }) else assertTrue(vm.refreshing)
            assertEquals(listOf(profile, null, profile), listOf(DmConfigHelper.profilesByUid[9], DmConfigHelper.pendingByUid[9], state.value))
        }
    }

    @Test fun d3TextValueSameAndChanged() {
        val selected = StateHolder()
        val values = listOf(TextValue("a", 5), TextValue("ab", 0))
        assertEquals(values, values.map { call(record, selected, StateHolder("a"), 3, it); selected.value })
        assertEquals(listOf("ab"), got)
    }

    @Test fun d4d5EditTaskAndLabeledAction() {
        val nav = Navigator()
        val edit = StateHolder()
        val receiver = SemanticsReceiver()
        call(CoroutineScope(Dispatchers.Unconfined), edit, nav, 4, Trigger())
        call("Back", CoroutineScope(Dispatchers.Unconfined), nav, 5, receiver)
        assertEquals(listOf(edit.value, "Back"), nav.backStack + (receiver.values["OnClick"] as LabeledAction).label)
    }

    @Test fun d6ReportsOnlyWhenDone() {
        val tracker = ProgressTracker()
        for (done in listOf(false, true)) call(tracker, ResultHolder(record), listOf("x"), 6, done)
        assertEquals(listOf(6, listOf("x")), tracker.reported + got)
    }

    @Test fun d7ScrollStepCancelledAtBound() {
        val logic = ContentScroller.Logic(true, false, ScrollConsumer(ScrollPosition(100f, 50f)))
        val job = Job()
        val lambda = DispatchLambda(ContentScroller(false, logic), AnimationHandle(), job, ScrollSession(logic))
        assertEquals(listOf(false, false, true), listOf(-30f, 30f, -60f).map { lambda.invoke(it); job.isCancelled })
    }

    @Test fun d8PrimarySecondaryAndSelection() {
        val layout = EditorState.Layout(0xff0000ffL shl 32)
        val range = (2L shl 32) + 4
        for ((ranges, color) in listOf(listOf(range, 1L) to 7L, listOf(0L, range) to (0x330000ffL shl 32), listOf(0L, 0L) to 7L)) {
            val editor = EditorState(layout, 7L)
            editor.primaryHighlight.value = RangeValue(ranges[0])
            editor.secondaryHighlight.value = RangeValue(ranges[1])
            val canvas = DrawingScope.Canvas()
            call(editor, TextValue("abcdef", range), OffsetMap(1), 8, DrawingScope(DrawingScope.Context(1f, Direction.Ltr, canvas, 0, null)))
            assertEquals(listOf(listOf(listOf(3, 5), color), layout), canvas.drawn)
        }
    }

    @Test fun d10ContextMenu() {
        val pending = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        val cls = TextClassification.Builder().setLabel("Call").addAction(RemoteAction(Icon.createWithContentUri("i"), "Dial", "d", pending)).build()
        val icon = ColorDrawable()
        val items = listOf(TextMenuItem("Copy", 0, record), TextMenuItem("Paste", 5, record),
            ClassificationItem(cls, -1, icon), ClassificationItem(cls, 0, null), SeparatorItem())
        val builder = MenuBuilder()
        call(MenuModel(items), app, MenuState(), 10, builder)
        val labels = builder.entries.map { if (it is MenuBuilder.Item) it.label() to (it.icon?.block as TwoArgFunction?)?.invoke(null, 0) else it }
        assertEquals(listOf("Copy" to null, "Paste" to 5, "Call" to icon, "Dial" to null, MenuEntries.SEPARATOR), labels)
    }

    @Test fun d11RotationSensorOrNone() {
        val manager = shadowOf(app.getSystemService(SensorManager::class.java))
        val source = LifecycleSource()
        assertTrue(call(app, source, state, 11, DisposableScope()) is EmptyDispatch)
        manager.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val disposer = call(app, source, state, 11, DisposableScope()) as SensorDisposer
        source.registry.moveTo(LifecycleState.RESUMED)
        assertEquals(1, manager.listeners.size)
        disposer.dispose()
        assertTrue(manager.listeners.isEmpty() && source.registry.observers.isEmpty())
    }

    @Test fun d12DragStartOverTargets() {
        val owner = ComposeOwner()
        val flag = FloatCodec2()
        val nodes = listOf(DropTargetNode(owner, false, null), DropTargetNode(owner, true) { null }, DropTargetNode(owner, true) { DropTarget() })
        val results = nodes.map { call(DropEvent(), nodes[0], flag, 12, it).toString() + flag.value + (it.activeTarget != null) }
        assertEquals(listOf("SkipSubtreeAndContinueTraversalfalsefalse", "ContinueTraversalfalsefalse", "ContinueTraversaltruetrue"), results)
        assertEquals(listOf(nodes[2]), (owner.getDragAndDropManager() as DragDropManager).interestedTargets)
    }

    @Test fun d13AnchoredPlacement() {
        val scope = PlacementScope()
        val anchors = AnchorsNode.State(AnchorsNode.Anchors(mapOf("a" to 40f)), "a", 12.4f)
        for (lookahead in listOf(false, true)) call(MeasureScopeNode(lookahead), AnchorsNode(anchors, "k", Orientation.Horizontal, Direction.Rtl), Placeable(), 13, scope)
        assertEquals(listOf(-12, 0, true, -40, 0, true, false), scope.placed.flatMap { it.slice(listOf(1, 2, 4)) } + scope.directPlacement)
    }

    @Test fun d14DragVelocity() {
        val velocity = VelocityValue(Offsets.pack(3f, 4f))
        val receiver = DeltaReceiver()
        call(ScrollDispatcher(0, DeltaTarget(record)), DraggableNode(true), Orientation.Vertical, 14, velocity)
        call(ScrollDispatcher(1, receiver), DraggableNode(false), Orientation.Horizontal, 14, velocity)
        assertEquals(listOf(-4f, 3f), got + receiver.received)
    }

    @Test fun d15FocusSearchStep() {
        val nodes = List(3) { FocusNode() }
        assertEquals(listOf(false, null, true), nodes.map { call(nodes[0], FocusOwnerImpl(nodes[1]), record, 15, it) })
        assertEquals(listOf(nodes[2]), got)
    }

    @Test fun d16LayerDrawRestoresDrawer() {
        val canvas = DrawingScope.Canvas()
        val base = LayerDrawScope(DrawingScope(DrawingScope.Context(1f, Direction.Ltr, DrawingScope.Canvas(), 1L, null)))
        fun snapshot() = base.drawer.context.let { listOf(base.current, it.density(), it.layoutDirection(), it.canvas(), it.size(), canvas.saveCount) }
        val before = snapshot()
        val owner = DrawOwner()
        call(base, owner, Callback { got.add(snapshot()) }, 16, DrawingScope(DrawingScope.Context(2f, Direction.Rtl, canvas, 2L, null)))
        assertEquals(listOf(listOf(owner, 2f, Direction.Rtl, canvas, 2L, 1), before), got + listOf(snapshot()))
    }

    @Test fun d17PlacesBothLists() {
        val scope = PlacementScope()
        val tasks = List(3) { PlacementTask(Placeable(), it, 0) }
        DispatchLambda(state, arrayListOf(tasks[0], tasks[1]), listOf(tasks[2]), true).invoke(scope)
        assertEquals(listOf(0, true, 1, true, 2, true, false), scope.placed.flatMap { it.slice(listOf(1, 4)) } + scope.directPlacement)
    }

    @Test fun d18d19LifecycleEffects() {
        for (branch in listOf(18, 19)) {
            got.clear()
            val source = LifecycleSource()
            val scope = if (branch == 18) LifecycleAction() else LifecycleEffect()
            val disposer = call(source, scope, Callback { got.add(it); Callback { got.add("stop") } }, branch, DisposableScope()) as Disposer
            for (next in LifecycleState.values().slice(listOf(3, 4, 3, 4))) source.registry.moveTo(next)
            disposer.dispose()
            assertEquals(listOf(scope, "stop").let { if (branch == 18) it else it + it } + 0, got + source.registry.observers.size)
        }
    }

    @Test fun d20d21d29LayerAndSearchBarCopies() {
        val props = LayerProperties()
        val shape = ShapeSpec()
        call(DensityScope(2f), shape, ValueHolder(DpValue(3f)), 20, props)
        assertEquals(listOf(6f, shape, false), listOf(props.elevation, props.shape, props.clip))
        val bar = SearchBarState(query = "a", expandState = ExpandState.EXPANDED, size = 5f)
        for (y in listOf(10f, 30f)) call(DensityScope(2f), bar, SearchBarHost(record), 21, Coordinates(3f, y))
        call(record, bar, state, 29, TextValue("ab", 0))
        assertEquals(listOf(bar.copy(size = 15f), bar.copy(query = "ab"), "ab"), got + (state.value as TextValue).styledText.text)
    }

    @Test fun d22OwnersOfRequestedKeys() {
        val owners = List(10) { ContentOwner() }
        val box = ObjectBox(0)
        val registry = OwnerRegistry(mapOf("a" to OwnerSet(owners.take(9)), "b" to owners[9], "c" to ContentOwner()))
        for (key in listOf("c", "a", "b")) got.add(call(setOf("a", "b"), registry, box, 22, key).let { (box.value as List<*>?)?.size })
        assertEquals(listOf(null, 9, 10, owners), got + box.value)
    }

    @Test fun d23d24RegisterTwice() {
        val dispatcher = NavigationDispatcher()
        val navigation = NavigationState()
        val results = List(2) { call(navigation, NavigationHandler(), dispatcher, 23, DisposableScope()) }
        (results[0] as UnregisterDispatch).dispose()
        val holder = SaveableHolder()
        holder.savedStates["k"] = 1
        val saves = List(2) { call(holder, "k", SaveableEntry(), 24, DisposableScope()) }
        assertEquals(listOf(null, 0, null, null, 1, 0), listOf(results[1], dispatcher.handlers.size, navigation.handler, saves[1], holder.registry.size, holder.savedStates.size))
    }

    @Test fun d25d26TitleStateAndPointer() {
        val receivers = listOf("", "x").map { SemanticsReceiver().apply { call("T", FieldState(it), "S", 25, this) }.values }
        assertEquals(listOf(mapOf("PaneTitle" to "T"), mapOf("PaneTitle" to "T", "StateDescription" to "S")), receivers)
        val flag = FloatCodec2()
        val changes = listOf(PointerChange(Offsets.pack(20f, 5f)), PointerChange(Offsets.pack(5f, 5f)))
        val flags = changes.map { call(PointerFilter(), InputRegion(0f, 0f, 10f, 10f), flag, 26, it); flag.value }
        assertEquals(listOf(false, true, false, true), changes.map { it.consumed } + flags)
    }

    @Test fun d27ScopedEntry() {
        val scope = EntryScope()
        val entry = DispatchLambda(setOf("a"), EntryFactory(), EntryFactory(), record).invoke(scope) as ScopedEntry
        assertEquals(listOf(setOf("a"), scope, record), listOf(entry.keys, entry.scope, entry.callback))
    }

    @Test fun d28ThreeFrames() {
        val lambda = DispatchLambda(LongBox(-1L), FrameAnimator(1f, 2f), record, 28)
        assertEquals(listOf(false, true, false), listOf(0L, 250_000_000L, 750_000_000L).map { lambda.invoke(it) })
        assertEquals(listOf(0.5f, 1f), got)
    }
}
