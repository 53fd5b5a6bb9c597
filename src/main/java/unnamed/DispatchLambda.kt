/*
 * A single callback type that stands in for many small one-argument lambdas: the integer branch,
 * fixed at construction, picks which of the thirty code paths in invoke runs, and the three
 * captures supply that path's fixed values. The secondary constructors fix the branch number and
 * place their arguments into the captures in the order that branch reads them. Several branches
 * change captured Ref holders, so values such as the last animation value, the measured velocity
 * or a found flag carry over between invocations of the same instance. Branches that register
 * something with a lifecycle, sensor manager, navigation dispatcher or registry return a
 * disposer-like object, or null when the registration is refused.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.textclassifier.TextClassification
import com.example.execute.Natives.Profile
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref

/**
 * One-argument callback shared by many call sites; [branch] selects the behaviour and the
 * three captures hold the values that behaviour works on.
 */
class DispatchLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val branch: Int,
) : (Any?) -> Any? {

    /**
     * Builds the branch 17 callback: the holder and the two lists become the first, second and
     * third captures, and branch 17 places the tasks of both lists in that order.
     */
    constructor(list: StateHolder, events: ArrayList<*>, moreEvents: List<*>, flag: Boolean) :
        this(list, events, moreEvents, 17)

    /**
     * Builds the branch 7 callback, storing the scroller, job and session as the first, second and
     * third captures.
     */
    constructor(scroller: ContentScroller, handle: AnimationHandle, job: CancellableJob, session: ScrollSession) :
        this(scroller, job, session, 7)

    /**
     * Builds the branch 9 callback; the velocity ref goes second and the consumer third, which is
     * the order branch 9 reads them in.
     */
    constructor(consumed: Ref.FloatRef, consumer: ScrollConsumer, velocity: Ref.FloatRef, spec: FlingSpec) :
        this(consumed, velocity, consumer, 9)

    /**
     * Builds the branch 0 callback with the same capture order as branch 9, but with a
     * ScrollPosition where branch 9 has a consumer.
     */
    constructor(consumed: Ref.FloatRef, position: ScrollPosition, velocity: Ref.FloatRef) :
        this(consumed, velocity, position, 0)

    /**
     * Builds the branch 2 callback, whose captures are the style, the view model and the state
     * holder.
     */
    constructor(
        style: ThemeStyle,
        viewModel: AppListViewModel,
        text: String,
        state: StateHolder,
        scope: Scope,
        host: UiHost,
        context: Context,
    ) : this(style, viewModel, state, 2)

    /**
     * Builds the branch 27 callback from the key set, the first factory and the callback.
     */
    constructor(keys: Set<*>, factory: EntryFactory, other: EntryFactory, callback: (Any?) -> Any?) :
        this(keys, factory, callback, 27)

    /**
     * The input must have the type its branch casts to. Most branches return Unit, but some
     * return a Boolean, a disposer, a traversal action or null.
     */
    override fun invoke(input: Any?): Any? {
        // Every branch casts the captures and the input to fixed types, so an instance built for
        // one branch throws ClassCastException when given an input of another type.
        when (branch) {
            0 -> {
                // Branch 0 advances a ScrollPosition by one step of a running animation; previous
                // holds the animation value seen on the last step, and delta is the change since
                // then.
                val previous = firstCapture as Ref.FloatRef
                val positionalOffset = thirdCapture as ScrollPosition
                val velocity = secondCapture as Ref.FloatRef
                val run = input as AnimationRun
                val delta = (run.current.value as Number).toFloat() - previous.element
                val before = positionalOffset.offset.floatValue()
                positionalOffset.scrollTo(before + delta)
                // Consumption is the signed change of the real offset, because scrollTo may stop
                // short of the requested position.
                val consumedY = positionalOffset.offset.floatValue() - before
                // previous and velocity are updated before the cancel check, so the shared refs
                // hold the final value and velocity even when this step cancels the run.
                previous.element = (run.current.value as Number).toFloat()
                velocity.element = (run.velocity() as Number).toFloat()
                // Example: previous 10 and current 25 give delta 15; if scrollTo moves the offset
                // only from 100 to 108, consumedY is 8 and the gap of 7 exceeds 0.5, so the run is
                // cancelled. A gap of at most 0.5 lets it continue.
                if (Math.abs(delta - consumedY) > 0.5f) run.cancel()
                return Unit
            }
            1 -> {
                // Branch 1 applies a chosen scroll mode, pushing an updated profile to cb for some
                // modes and always storing the mode.
                val cb = firstCapture as (Any?) -> Any?
                val profile = secondCapture as Profile
                val state = thirdCapture as StateHolder
                val mode = input as ScrollMode
                val defaultMode = ScrollMode.Default
                // For Default the copy gets true, for Custom it gets false; any other mode skips
                // the callback and only updates the state below.
                if (mode == defaultMode || mode == ScrollMode.Custom) {
                    // Only the fourth and fifth properties change; the rest keep their current values.
                    cb.invoke(
                        profile.copy(
                            profile.component1(),
                            profile.component2(),
                            profile.component3(),
                            mode == defaultMode,
                            null,
                        )
                    )
                }
                // The state receives the new mode after the callback has run, whichever mode was
                // chosen.
                state.value = mode
                return Unit
            }
            2 -> {
                // Branch 2 saves an edited profile: it is stored under its currentUid in both
                // profilesByUid and pendingByUid, and commit is called only after both entries are
                // in place.
                val ts = firstCapture as ThemeStyle
                val viewModel = secondCapture as AppListViewModel
                val errorBlock = thirdCapture as StateHolder
                val pfl = input as Profile
                val counter: AtomicLong = IdGenerator.counter
                DmConfigHelper.profilesByUid.put(pfl.currentUid, pfl)
                DmConfigHelper.pendingByUid.put(pfl.currentUid, pfl)
                DmConfigHelper.commit()
                errorBlock.value = pfl
                // Only the Material style triggers a view-model refresh; with other styles the
                // profile is just stored and placed in the state.
                if (ts == ThemeStyle.Material) {
                    viewModel.refresh()
                }
                return Unit
            }
            3 -> {
                // Branch 3 stores the selected value and forwards its text to pt2 only when that
                // text differs from the text already held.
                val pt2 = firstCapture as (Any?) -> Any?
                val selectedProfileUidHolder = secondCapture as StateHolder
                val state2 = thirdCapture as StateHolder
                val profile = input as TextValue
                selectedProfileUidHolder.value = profile
                // Despite its name, changed is true when the stored text already equals the new
                // text; it is read before state2 is overwritten. Example: stored "ab" and new
                // "abc" call pt2 with "abc", while stored and new both "ab" call nothing.
                val changed = (state2.value as String?) == profile.styledText.text
                val styled = profile.styledText
                state2.value = styled.text
                if (!changed) pt2.invoke(styled.text)
                return Unit
            }
            4 -> {
                // Branch 4 does no work itself: it launches a coroutine in the captured scope
                // whose body is SuspendDispatch over the trigger, the edit holder and the
                // navigator.
                val cs2 = firstCapture as Scope
                val profileEdit = secondCapture as StateHolder
                val navProfileHolder = thirdCapture as Navigator
                val csp = input as Trigger
                CoroutineLaunch.launch(cs2, null, SuspendDispatch(csp, profileEdit, navProfileHolder, null, 10), 3)
                return Unit
            }
            5 -> {
                // Branch 5 gives the semantics receiver a primary action labelled with the
                // captured string; its handler is PairDispatch over the scope and the navigator.
                val label = firstCapture as String
                val cs12 = secondCapture as Scope
                val navProfile = thirdCapture as Navigator
                val receiver = input as SemanticsReceiver
                val onAction = PairDispatch(10, cs12, navProfile)
                val properties = SemanticsProps.properties
                receiver.set(ActionKeys.primary, LabeledAction(label, onAction))
                return Unit
            }
            6 -> {
                // Branch 6 acts only on a true input: it reports 6 to the tracker and then hands
                // the normalized list to onResult. A false input does nothing, and the progress
                // source must be a ProgressTracker whenever true arrives or the cast fails.
                val progressListener = firstCapture as ProgressSource
                val s = secondCapture as ResultHolder
                val appName = thirdCapture as List<*>
                val wordBoundaryCaptures = input as Boolean
                if (wordBoundaryCaptures) {
                    (progressListener as ProgressTracker).report(6)
                    s.onResult.invoke(Lists.normalize(appName))
                }
                return Unit
            }
            7 -> {
                // Branch 7 scrolls a session by one animation step and cancels the job when the
                // scroll is not fully consumed.
                val boolean_js = firstCapture as ContentScroller
                val pdhHolder = secondCapture as CancellableJob
                val lazyLayout = thirdCapture as ScrollSession
                val fTrackLeft = input as Float
                // direction is +1 when reverseDirection is set and -1 otherwise; it is applied to
                // the input before scrolling and again to the result, so consumed comes back with
                // the input's sign.
                var direction = 1.0f
                if (!boolean_js.reverseDirection) {
                    direction = -1.0f
                }
                val l = direction * fTrackLeft
                val logic = boolean_js.scrollLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(l))
                val sessionLogic = lazyLayout.logic
                val consumed = logic.toFloat(
                    logic.reverseIfNeeded(sessionLogic.scrollBy(sessionLogic.scrollScope, offset, 1))
                ) * direction
                // Example: input 20 with reverseDirection off gives l = -20; if the session
                // consumes -12, consumed is 12, and 12 < 20 cancels the job. Any shortfall cancels
                // here, with no 0.5 tolerance as in branches 0 and 9.
                if (Math.abs(consumed) < Math.abs(fTrackLeft)) {
                    val cancellation = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $fTrackLeft)"
                    )
                    cancellation.initCause(null)
                    pdhHolder.cancel(cancellation)
                }
                return Unit
            }
            8 -> {
                // Branch 8 draws at most one highlight behind the text and then paints the text
                // layout; nothing at all is drawn while the editor has no layout result.
                val editorState = firstCapture as EditorState
                val textValue = secondCapture as TextValue
                val offsetMap = thirdCapture as OffsetMap
                val scope = input as DrawingScope
                val layoutResult = editorState.layoutResult()
                if (layoutResult != null) {
                    val canvas = scope.drawContext().canvas()
                    val primary = (editorState.primaryHighlight.value as RangeValue).packed
                    val secondary = (editorState.secondaryHighlight.value as RangeValue).packed
                    val layout = layoutResult.layout
                    val paint = editorState.highlightPaint
                    val highlightColor = editorState.highlightColor
                    // Priority is the primary highlight, else the secondary highlight, else the
                    // text selection, and a collapsed range counts as absent. Range ends are
                    // mapped through offsetMap before the path is built, and a range that maps to
                    // equal ends draws no path.
                    if (!RangeValue.collapsed(primary)) {
                        paint.setColor(highlightColor)
                        val start = offsetMap.toTransformed(RangeValue.min(primary))
                        val end = offsetMap.toTransformed(RangeValue.max(primary))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!RangeValue.collapsed(secondary)) {
                        // The secondary highlight uses the text style's color at one fifth of its
                        // alpha, so alpha 1.0 becomes 0.2; without a color it starts from
                        // ColorValue.DEFAULT.
                        val textColor = layout.input.style.color()
                        var colorValue: ColorValue? = ColorValue(textColor)
                        // 16 marks an unspecified color
                        if (textColor == 16L) {
                            colorValue = null
                        }
                        val baseColor = if (colorValue != null) colorValue.packed else ColorValue.DEFAULT
                        paint.setColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2f))
                        val start = offsetMap.toTransformed(RangeValue.min(secondary))
                        val end = offsetMap.toTransformed(RangeValue.max(secondary))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!RangeValue.collapsed(textValue.selection)) {
                        paint.setColor(highlightColor)
                        val selection = textValue.selection
                        val start = offsetMap.toTransformed(RangeValue.min(selection))
                        val end = offsetMap.toTransformed(RangeValue.max(selection))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    }
                    // The text is painted after the highlight path, so it lies on top of it.
                    TextPainting.paint(canvas, layout)
                }
                return Unit
            }
            9 -> {
                val previous = firstCapture as Ref.FloatRef
                val consumer = thirdCapture as ScrollConsumer
                val velocity = secondCapture as Ref.FloatRef
                val run = input as AnimationRun
                val delta = (run.current.value as Number).toFloat() - previous.element
                val consumed = consumer.scrollBy(delta)
                previous.element = (run.current.value as Number).toFloat()
                velocity.element = (run.velocity() as Number).toFloat()
                if (Math.abs(delta - consumed) > 0.5f) run.cancel()
                return Unit
            }
            10 -> {
                // Branch 10 turns each item of the menu model into a builder entry, keeping the
                // list order.
                val menu = firstCapture as MenuModel
                val context2 = secondCapture as Context?
                val menuState = thirdCapture as MenuState
                val builder = input as MenuBuilder
                val menuItems = menu.items
                val size = menuItems.size
                for (i in 0 until size) {
                    val remoteAction = menuItems[i]
                    if (remoteAction is TextMenuItem) {
                        val label = SingleDispatch(11, remoteAction)
                        // A text item with iconId 0 gets no icon painter; any other id gets a
                        // painter built from the item.
                        val painter: ComposableBlock? = if (remoteAction.iconId == 0) {
                            null
                        } else {
                            ComposableBlock(-1930700965, true, IconDispatch(2, remoteAction))
                        }
                        MenuBuilder.addItem(builder, label, painter, PairDispatch(16, remoteAction, menuState), 6)
                    } else if (remoteAction is ClassificationItem) {
                        // Classification items are left out entirely when no Context was captured.
                        if (context2 != null) {
                            val colorClassificationIndex = remoteAction.actionIndex
                            val rawColor: TextClassification = remoteAction.classification
                            val bg: Drawable? = remoteAction.icon
                            // A negative actionIndex means label and click come from the
                            // classification itself; otherwise the RemoteAction at that index of
                            // classification.actions is used, so the index must be below that
                            // list's size.
                            if (colorClassificationIndex < 0) {
                                val label = LabelDispatch(8, rawColor)
                                val painter: ComposableBlock? = if (bg != null) {
                                    ComposableBlock(-1123224187, true, IconDispatch(0, bg))
                                } else {
                                    null
                                }
                                MenuBuilder.addItem(builder, label, painter, ContextDispatch(16, context2, rawColor), 6)
                            } else {
                                val remoteActionCompat: RemoteAction = rawColor.actions[colorClassificationIndex]
                                val label = LabelDispatch(9, remoteActionCompat)
                                val painter: ComposableBlock? = if (bg != null) {
                                    ComposableBlock(1106162332, true, IconDispatch(1, bg))
                                } else {
                                    null
                                }
                                MenuBuilder.addItem(builder, label, painter, ActionDispatch(5, remoteActionCompat), 6)
                            }
                        }
                    } else if (remoteAction is SeparatorItem) {
                        // Separator items add the shared separator entry, and items of any other
                        // type add nothing.
                        builder.entries.add(MenuEntries.SEPARATOR)
                    }
                }
                return Unit
            }
            11 -> {
                // Branch 11 starts orientation tracking tied to a lifecycle and returns the object
                // that undoes it.
                val usageDataLoader = firstCapture as Context
                val appWithUsageListProvider = secondCapture as LifecycleSource
                val item = thirdCapture as StateHolder
                val v = input as DisposableScope
                val systemService = usageDataLoader.getSystemService("sensor")
                val sensorManager: SensorManager? = if (systemService is SensorManager) systemService else null
                // Sensor type 15 is tried first, and type 11 only when the device has no sensor of
                // type 15.
                var rotationSensor: Sensor? = if (sensorManager == null) null else sensorManager.getDefaultSensor(15)
                if (rotationSensor == null) {
                    rotationSensor = if (sensorManager == null) null else sensorManager.getDefaultSensor(11)
                }
                // With no sensor manager or neither sensor, an EmptyDispatch comes back and no
                // observer is added.
                if (sensorManager == null || rotationSensor == null) {
                    return EmptyDispatch(2)
                } else {
                    // The arrays and refs are made once per call and shared by the listener, the
                    // observer and the returned disposer, so their values persist across sensor
                    // events.
                    val r = FloatArray(9)
                    val values = FloatArray(3)
                    val yaw = Ref.FloatRef()
                    val pitch = Ref.FloatRef()
                    val roll = Ref.FloatRef()
                    val azimuth = Ref.FloatRef()
                    val control = Ref.BooleanRef()
                    val center = Ref.BooleanRef()
                    val listener = OrientationListener(r, values, control, yaw, pitch, roll, azimuth, item)
                    val observer = SensorObserver(center, sensorManager, listener, rotationSensor, control)
                    val lifecycle = appWithUsageListProvider.lifecycle()
                    lifecycle.addObserver(observer)
                    // The disposer is given the same lifecycle, observer, flags, manager and
                    // listener, so it works on exactly the objects registered here.
                    return SensorDisposer(lifecycle, observer, center, sensorManager, listener, control)
                }
            }
            12 -> {
                // Branch 12 visits one drop-target node during a tree traversal at the start of a
                // drag and drop session.
                val event = firstCapture as DropEvent
                val layoutCoordinates2 = secondCapture as DropTargetNode
                val isResult = thirdCapture as Ref.BooleanRef
                val newNode1 = input as DropTargetNode
                // Unattached nodes are skipped together with their whole subtree.
                if (!newNode1.isAttached) return TraversalAction.SkipSubtreeAndContinueTraversal
                else {
                    // A node must not still hold a target from an earlier session; fail is called
                    // when it does.
                    if (newNode1.activeTarget != null) {
                        StateChecks.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    val q = newNode1.onStart
                    // onStart is optional; without it the node gets a null target and is not added
                    // to the interested targets.
                    val wScreenMatrix = if (q != null) q.invoke(event) as DropTarget? else null
                    newNode1.activeTarget = wScreenMatrix
                    val wFound = if (wScreenMatrix != null) 1 else 0
                    if (wFound != 0) {
                        ((Nodes.requireOwner(layoutCoordinates2) as ComposeOwner).getDragAndDropManager() as DragDropManager)
                            .interestedTargets.add(newNode1)
                    }
                    // isResult acts as an OR across all visited nodes: once any node returns a
                    // target it stays true, so nodes returning null, a target, then null leave it
                    // true.
                    isResult.element = if (!isResult.element && wFound == 0) false else true
                    return TraversalAction.ContinueTraversal
                }
            }
            13 -> {
                // Branch 13 places the anchored item at its current or lookahead position along
                // the anchors' orientation.
                val item0 = firstCapture as MeasureScopeNode
                val minEducationCallback = secondCapture as AnchorsNode
                val selectedColor = thirdCapture as PlaceableItem
                val selectScrollPositionsCallback = input as PlacementScope
                val state = minEducationCallback.state
                val f1: Float
                // During lookahead the position is the anchor of the target value; otherwise it is
                // the state's current offset.
                if (item0.isLookingAhead()) f1 = state.anchors().positionOf(minEducationCallback.state.targetValue.value)
                else f1 = state.offset.floatValue()
                val lookingAhead = item0.isLookingAhead()
                // NaN from either source stops placement with an AnchorException carrying the
                // lookahead flag, the key, the anchors and the target value.
                if (f1.isNaN()) {
                    throw AnchorException(
                        lookingAhead,
                        minEducationCallback.anchorKey,
                        minEducationCallback.state.anchors(),
                        minEducationCallback.state.targetValue.value,
                    )
                }
                val layoutDirection = Nodes.requireLayoutNode(minEducationCallback).layoutDirection
                // Example: f1 = 40 with horizontal RTL places at x = -40, y = 0; horizontal LTR
                // gives x = 40; vertical gives x = 0, y = 40 whatever the direction. Both values
                // are rounded before placing.
                val sign = if (layoutDirection == Direction.Rtl && minEducationCallback.orientation == Orientation.Horizontal) -1.0f else 1.0f
                val mark = minEducationCallback.orientation
                val select1 = if (mark == Orientation.Horizontal) sign * f1 else 0.0f
                val select2 = if (mark != Orientation.Vertical) 0.0f else f1
                // directPlacement is true only for the duration of the placeWithLayer call.
                selectScrollPositionsCallback.directPlacement = true
                selectScrollPositionsCallback.placeWithLayer(selectedColor, MathUtils.round(select1), MathUtils.round(select2), 0.0f)
                selectScrollPositionsCallback.directPlacement = false
                return Unit
            }
            14 -> {
                // Branch 14 extracts one axis of a drag velocity and sends it to the dispatcher's
                // target.
                val adjustedScrollStrategy = firstCapture as ScrollDispatcher
                val isLtrScroll = secondCapture as DraggableNode
                val nestedScrollOrientation = thirdCapture as Orientation
                val packed = (input as VelocityValue).packed
                // reverseDirection negates both packed components before an axis is chosen.
                val layoutDirection = if (isLtrScroll.reverseDirection) Offsets.times(packed, -1.0f) else Offsets.times(packed, 1.0f)
                val layoutCoordinates1: StackUICommons = DragDefaults.handler
                // The vertical axis reads the low 32 bits of the packed value and the horizontal
                // axis the high 32 bits, each reinterpreted as a Float.
                val velocityValue = Float.fromBits(
                    (if (nestedScrollOrientation == Orientation.Vertical) layoutDirection and 0xffffffffL else layoutDirection shr 32).toInt()
                )
                // Kind 0 expects a DeltaTarget and calls onDelta; every other kind expects a
                // DeltaReceiver.
                when (adjustedScrollStrategy.kind) {
                    0 -> (adjustedScrollStrategy.target as DeltaTarget).onDelta.invoke(velocityValue)
                    else -> (adjustedScrollStrategy.target as DeltaReceiver).dispatch(velocityValue)
                }
                return Unit
            }
            15 -> {
                // Branch 15 is the visitor of a focus search and returns whether the search may
                // stop at the visited node.
                val destination = firstCapture as FocusNode
                val eventState = secondCapture as FocusOwnerImpl
                val handledCallback = thirdCapture as (Any?) -> Any?
                val onDispatchForResult = input as FocusNode
                var result = false
                // Landing on destination returns false without calling back; landing on the root
                // reports a state error and returns null; any other node gets the callback's
                // Boolean.
                if (onDispatchForResult != destination) {
                    if (onDispatchForResult == eventState.root) {
                        Problems.stateError("Focus search landed at the root.")
                        return null
                    }
                    result = handledCallback.invoke(onDispatchForResult) as Boolean
                }
                return result
            }
            16 -> {
                // Branch 16 lets owner draw through the shared drawer by lending it the scope's
                // drawing context for the duration of the draw.
                val base = firstCapture as LayerDrawScope
                val drawer = base.drawer
                val owner = secondCapture as DrawOwner
                val draw = thirdCapture as (Any?) -> Any?
                val scope = input as DrawingScope
                // The current owner is swapped in here and restored in the outer finally, even
                // when drawing throws.
                val previousOwner = base.current
                base.current = owner
                try {
                    val density = scope.drawContext().density()
                    val layoutDirection = scope.drawContext().layoutDirection()
                    val canvas = scope.drawContext().canvas()
                    val size = scope.drawContext().size()
                    // The scope's density, direction, canvas, size and layer are copied into the
                    // drawer's context, after the drawer's own five values are saved.
                    val layer = scope.drawContext().layer as GraphicsLayerRef?
                    val savedDensity = drawer.context.density()
                    val savedDirection = drawer.context.layoutDirection()
                    val savedCanvas = drawer.context.canvas()
                    val savedSize = drawer.context.size()
                    val context = drawer.context
                    val savedLayer = context.layer as GraphicsLayerRef?
                    context.setDensity(density)
                    context.setLayoutDirection(layoutDirection)
                    context.setCanvas(canvas)
                    context.setSize(size)
                    context.layer = layer
                    // save and restore bracket the draw, so canvas changes made by the draw do not
                    // leak out.
                    canvas.save()
                    try {
                        draw.invoke(base)
                    } finally {
                        // Put the drawer back into the state it had before drawing for the owner.
                        canvas.restore()
                        val restored = drawer.context
                        restored.setDensity(savedDensity)
                        restored.setLayoutDirection(savedDirection)
                        restored.setCanvas(savedCanvas)
                        restored.setSize(savedSize)
                        restored.layer = savedLayer
                    }
                } finally {
                    base.current = previousOwner
                }
                return Unit
            }
            17 -> {
                // Branch 17 places every task of events and then every task of myEvents, in list
                // order, with directPlacement set for the whole run; empty lists place nothing.
                val list = firstCapture as ValueHolder
                val events = secondCapture as ArrayList<*>
                val myEvents = thirdCapture as List<*>
                val prevEvents = input as PlacementScope
                prevEvents.directPlacement = true
                val size = events.size
                for (i in 0 until size) {
                    (events[i] as PlacementTask).place(prevEvents)
                }
                val size1 = myEvents.size
                for (i in 0 until size1) {
                    (myEvents[i] as PlacementTask).place(prevEvents)
                }
                prevEvents.directPlacement = false
                list.value
                return Unit
            }
            18 -> {
                // Branch 18 observes a lifecycle with a LifecycleCallback in mode 0 and returns a
                // Disposer of kind 1.
                val v = firstCapture as LifecycleSource
                val item2 = secondCapture as LifecycleAction
                val fullChangeNotifier = thirdCapture as (Any?) -> Any?
                val owner2 = input as DisposableScope
                // The box is shared by the callback and the returned disposer, so a value one
                // stores is seen by the other.
                val box = Ref.ObjectRef<Any?>()
                val body = LifecycleCallback(item2, box, fullChangeNotifier, 0)
                v.lifecycle().addObserver(body)
                return Disposer(v, body, box, 1)
            }
            19 -> {
                // Branch 19 follows branch 18 step by step, with callback mode 1 and a Disposer of
                // kind 2.
                val v = firstCapture as LifecycleSource
                val editWebPage2 = secondCapture as LifecycleEffect
                val onEditListener = thirdCapture as (Any?) -> Any?
                val aa = input as DisposableScope
                val box = Ref.ObjectRef<Any?>()
                val body = LifecycleCallback(editWebPage2, box, onEditListener, 1)
                v.lifecycle().addObserver(body)
                return Disposer(v, body, box, 2)
            }
            20 -> {
                // Branch 20 sets the layer's elevation from the held dp amount converted to
                // pixels, applies the shape and turns clipping off.
                val pendingRequest = firstCapture as DensityScope
                val queriedState = secondCapture as ShapeSpec
                val stateHolder = thirdCapture as ValueHolder
                val iterator = input as LayerProperties
                iterator.setElevation(pendingRequest.toPx((stateHolder.value as DpValue).amount))
                iterator.setShape(queriedState)
                iterator.setClip(false)
                return Unit
            }
            21 -> {
                // Branch 21 converts a window coordinate from pixels to dp and stores it in the
                // search bar state.
                val latestProvidedState = firstCapture as DensityScope
                val queriedState = secondCapture as SearchBarState
                val scrollState = thirdCapture as SearchBarHost
                val iterator2 = input as Coordinates
                // The low 32 bits of the packed window position of the origin are read as a Float
                // and converted to dp.
                val it1 = latestProvidedState.toDp(Float.fromBits((iterator2.toWindow(0L) and 0xffffffffL).toInt()))
                // A state change is emitted only when the converted value differs from the stored
                // size, so repeated identical layouts emit nothing.
                if (!DpValue.isEqual(queriedState.size, it1)) {
                    scrollState.onStateChange.invoke(SearchBarState.copy(queriedState, null, null, it1, null, 23))
                }
                return Unit
            }
            22 -> {
                // Branch 22 gathers the owners stored under a key, but only for keys contained in
                // the set, into a list created on demand.
                val keysToLoadOwners = firstCapture as Set<*>
                val storedOrLoaded = secondCapture as OwnerRegistry
                val unloaded = thirdCapture as Ref.ObjectRef<Any?>
                val keyObj = input
                if (keysToLoadOwners.contains(keyObj)) {
                    // The stored value is either a single owner or an OwnerSet whose elements are
                    // scanned through their metadata words.
                    val contentOwner = storedOrLoaded.owners.get(keyObj)
                    if (contentOwner != null) {
                        if (contentOwner is OwnerSet) {
                            val contentOwnerSet = contentOwner.elements
                            val metadata = contentOwner.metadata
                            // Each metadata word covers eight slots, one per byte; the final word
                            // is not scanned, and a size below 2 makes lastIndex negative so
                            // nothing is added.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var group = metadata[i]
                                    // A group whose bytes are all empty or deleted holds no elements.
                                    if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // k is 8 for every group before the last and 7 for the
                                        // last: at i == lastIndex, (0).inv() is -1, whose top bit
                                        // shifted down gives 1.
                                        val k = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until k) {
                                            // A byte below 128 has its high bit clear and marks a
                                            // filled slot; the element index is i * 8 + j, so i =
                                            // 1, j = 3 reads element 11.
                                            if ((group and 0xffL) < 128L) {
                                                val index = (i shl 3) + j
                                                val owner = contentOwnerSet[index] as ContentOwner
                                                // The list is created on the first owner found, so
                                                // unloaded stays null when nothing is added.
                                                var list = unloaded.element
                                                if (list == null) {
                                                    list = ArrayList<Any?>()
                                                    unloaded.element = list
                                                }
                                                @Suppress("UNCHECKED_CAST")
                                                (list as MutableList<Any?>).add(owner)
                                            }
                                            group = group shr 8
                                        }
                                        // k differs from 8 only in the last group, so the scan
                                        // ends after it.
                                        if (k != 8) {
                                            return Unit
                                        }
                                    }
                                    if (i == lastIndex) {
                                        return Unit
                                    }
                                    i += 1
                                }
                            }
                        } else {
                            val owner = contentOwner as ContentOwner
                            var list2 = unloaded.element
                            if (list2 == null) {
                                list2 = ArrayList<Any?>()
                                unloaded.element = list2
                            }
                            @Suppress("UNCHECKED_CAST")
                            (list2 as MutableList<Any?>).add(owner)
                        }
                    }
                }
                return Unit
            }
            23 -> {
                // Branch 23 registers a navigation handler on the state, at most once per state.
                val iy = firstCapture as NavigationState
                val defaultOwner = secondCapture as NavigationHandler
                val handledCallback2 = thirdCapture as NavigationDispatcher
                val currentlyHandledColor2 = input as DisposableScope
                // With no handler yet, the default owner is stored and registered with the
                // dispatcher, and an UnregisterDispatch is returned; with one already set, a
                // registration error is raised and null returned.
                return if (iy.handler == null) {
                    iy.handler = defaultOwner
                    NavigationDispatcher.register(handledCallback2, defaultOwner)
                    UnregisterDispatch(6, defaultOwner, iy)
                } else {
                    Problems.registrationError(
                        "NavigationEventState '", iy,
                        "' is already registered with a NavigationEventHandler '", defaultOwner, "'."
                    )
                    null
                }
            }
            24 -> {
                // Branch 24 registers an entry under the key in secondCapture and returns a
                // Disposer of kind 5 for it.
                val cellKeyProvider = firstCapture as SaveableHolder
                val newCellCallback = thirdCapture as SaveableEntry
                val pickerColorCallback3 = input as DisposableScope
                val registry = cellKeyProvider.registry
                return if (!registry.containsKey(secondCapture)) {
                    // Any saved state under the key is removed before the entry is registered; a
                    // key already in the registry raises a duplicate error and returns null.
                    cellKeyProvider.savedStates.remove(secondCapture)
                    registry.set(secondCapture, newCellCallback)
                    Disposer(cellKeyProvider, secondCapture, newCellCallback, 5)
                } else {
                    Problems.duplicateError("Key ", secondCapture, " was used multiple times ")
                    null
                }
            }
            25 -> {
                // Branch 25 always sets the title, and sets the state key to the third capture
                // only when the field has content.
                val rateTitle = firstCapture as String
                val identityIcon = secondCapture as FieldState
                val logoUrl = thirdCapture as String
                val uniqueIds = input as SemanticsReceiver
                SemanticsProps.setTitle(uniqueIds, rateTitle)
                if (FieldChecks.hasContent(identityIcon)) {
                    val key: SemanticsKey = SemanticsKeys.stateKey
                    val property = SemanticsProps.properties[0]
                    uniqueIds.set(key, logoUrl)
                }
                return Unit
            }
            26 -> {
                // Branch 26 consumes a pointer change that the filter matches inside the region
                // and raises the flag; the flag is never lowered here, so it stays true for later
                // calls.
                val hostList = firstCapture as PointerFilter
                val host1Modifier = secondCapture as InputRegion
                val pickerColor = thirdCapture as Ref.BooleanRef
                val pickerColorCallback2 = input as PointerChange
                if (hostList.matches(pickerColorCallback2.position, host1Modifier)) {
                    pickerColorCallback2.consume()
                    pickerColor.element = true
                }
                return Unit
            }
            27 -> {
                // Branch 27 wraps the entry scope with the key set, factory and callback into a
                // ScopedEntry and returns it.
                val cache = firstCapture as Set<*>
                val navArgs = secondCapture as EntryFactory
                val navArgsRaw = thirdCapture as (Any?) -> Any?
                val createArgs = input as EntryScope
                return ScopedEntry(cache, navArgs, createArgs, navArgsRaw)
            }
            28 -> {
                // Branch 28 drives a frame animator from frame timestamps and returns whether it
                // is still running.
                val lastFrame = firstCapture as Ref.LongRef
                val animator = secondCapture as FrameAnimator
                val onFrame = thirdCapture as (Any?) -> Any?
                val longValue = input as Long
                val previous = lastFrame.element
                var running = false
                // -1 means no frame has been seen yet
                if (previous == -1L) {
                    lastFrame.element = longValue
                } else {
                    lastFrame.element = longValue
                    // The elapsed difference is divided by 1e9, so timestamps 1_000_000_000 and
                    // 1_016_000_000 pass 0.016; the first frame only records its time and returns
                    // false.
                    running = animator.advance((longValue - previous) / 1.0E9f)
                    onFrame.invoke(animator.current.toFloat())
                }
                return running
            }
            else -> {
                // This branch serves 29 and any other value. The text is replaced in a copy of the
                // style; the 0.0f only fills the place of a kept property.
                val onChange = firstCapture as (Any?) -> Any?
                val style = secondCapture as SearchBarState
                val state = thirdCapture as StateHolder
                val value = input as TextValue
                // The state receives the new value before onChange sees the copy carrying the new
                // text.
                state.value = value
                onChange.invoke(SearchBarState.copy(style, value.styledText.text, null, 0.0f, null, 29))
                return Unit
            }
        }
    }
}
