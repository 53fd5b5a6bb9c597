/*
 * Packs many small callbacks into one Function1 whose behavior is chosen by kind when it is
 * invoked. first and second hold the values each callback captured, and the invoke argument is
 * cast to whatever that kind expects. Some kinds build further instances of this class, so cases
 * chain: kind 9 returns a drawing step that runs kind 10, and kind 16 registers a completion
 * handler that runs kind 14 with the registering thread. Other kinds place a Placeable at the
 * origin with a layer, update state holders, or register an object and return a DisposeLambda for
 * it.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Every kind casts first, second and the argument to fixed types, so a mismatched pairing fails
 * with ClassCastException only when invoke runs, not at construction.
 */
public final class ActionLambda implements Function1 {

    /**
     * Selects the case in invoke; any value outside 0 to 21 falls to the default placement case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                String value = (String) first;
                ColorSettings colorSettings = (ColorSettings) second;
                AppSettings settings = (AppSettings) arg;
                // getClass() here only forces a NullPointerException on a null argument.
                settings.getClass();
                ThemeStyle.Companion.getClass();
                // Exactly "material" selects ThemeStyle.Material; any other string, including a
                // different letter case, selects the other style.
                return AppSettings.copy(settings, false, false, colorSettings, false, 0, null, null, value.equals("material") ? ThemeStyle.Material : ThemeStyle.Miuix, false, false, 0, false, false, false, false, 0.0f, false, 0, false, false, false, false, false, false, false, false, 67108731);
            case 1:
                PlacementScope.placeWithLayerDefault((PlacementScope) arg, (Placeable) first, 0, 0, ((GraphicsLayerNode) second).layerBlock, 4);
                return unit;
            case 2:
                PlacementScope placementScope = (PlacementScope) arg;
                PlacementScope.placeWithLayerDefault(placementScope, (Placeable) first, 0, 0, new LayerLambda(10, (LayerModifierNode) second), 4);
                return unit;
            case 3:
                FloatRange range = (FloatRange) first;
                ((Function1) ((StateHolder) second).getValue()).invoke(Float.valueOf(RangesKt.coerceIn(((Float) arg).floatValue(), range.start, range.end)));
                return Boolean.TRUE;
            case 4:
                PackedSize size = (PackedSize) arg;
                ((IntValueHolder) first).setIntValue((int) (size.packedValue >> 32));
                ((IntValueHolder) second).setIntValue((int) (size.packedValue & 4294967295L));
                return unit;
            case 5:
                CacheDrawScope drawScope = (CacheDrawScope) arg;
                drawScope.getClass();
                // A new path and graphics layer are made each time this block runs and are handed
                // to the returned draw block.
                DrawPath path = PathFactory.newPath();
                LazyValue contextHolder = drawScope.graphicsContext;
                contextHolder.getClass();
                GraphicsLayer layer = ((GraphicsContext) contextHolder.get()).createGraphicsLayer();
                return drawScope.onDrawWithContent(new DrawBlockLambda((ShapeState) first, (ContentState) second, layer, path, 10));
            case 6:
                Function1 callback = (Function1) first;
                SearchBarState state = (SearchBarState) second;
                ActionScope actionScope = (ActionScope) arg;
                // Only ordinals 1 and 3 change the state: 1 moves it to EXPANDED, 3 to COLLAPSED
                // with the text set to an empty string; any other ordinal passes the state through
                // as it is. The callback is invoked in every case.
                int ordinal = state.expandState.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 3) {
                        state = SearchBarState.copy(state, "", ExpandState.COLLAPSED, 0.0f, null, 25);
                    }
                } else {
                    state = SearchBarState.copy(state, null, ExpandState.EXPANDED, 0.0f, null, 27);
                }
                callback.invoke(state);
                return unit;
            case 7:
                SearchBarHost host = (SearchBarHost) first;
                // Reports an EXPANDING copy of the captured state through the host's
                // onStateChange; the argument is not used.
                host.onStateChange.invoke(SearchBarState.copy((SearchBarState) second, null, ExpandState.EXPANDING, 0.0f, null, 27));
                return unit;
            case 8:
                PendingChanges pending = (PendingChanges) first;
                AppListViewModel viewModel = (AppListViewModel) second;
                ChangeEvent event = (ChangeEvent) arg;
                event.getClass();
                ChangeEntry entry = new ChangeEntry(event.value);
                // Queues the change and flags the view model as refreshing; nothing in this case
                // clears the flag.
                pending.items.add(entry);
                viewModel.refreshing = true;
                return unit;
            case 9:
                Shape shape = (Shape) first;
                ColorProducer colorProducer = (ColorProducer) second;
                CacheDrawScope outlineScope = (CacheDrawScope) arg;
                // The outline is computed from the cache size and layout direction here, while the
                // color is read through the ColorProducer on each draw by kind 10, so a color
                // change needs no new outline.
                Painter outline = shape.createOutline(outlineScope.cacheParams.getSize(), outlineScope.cacheParams.getLayoutDirection(), outlineScope);
                ActionLambda actionLambda = new ActionLambda(10, outline, colorProducer);
                return outlineScope.onDrawWithContent(new DrawContentLambda(actionLambda, 1));
            case 10:
                OutlineDrawing.drawOutline((DrawScope) arg, (Painter) first, ((ColorProducer) second).getColor());
                return unit;
            case 11:
                Function0 action = (Function0) first;
                Function0 condition = (Function0) second;
                Session session = (Session) arg;
                // The action always runs first; the session is then closed when condition is null
                // or returns true, and stays open only when condition returns false.
                action.invoke();
                if (condition != null ? ((Boolean) condition.invoke()).booleanValue() : true) {
                    session.close();
                }
                return unit;
            case 12:
                PlacementScope.placeWithLayerDefault((PlacementScope) arg, (Placeable) first, 0, 0, new LayerLambda(25, (LayerElementNode) second), 4);
                return unit;
            case 13:
                TaskScope taskScope = (TaskScope) first;
                Coroutines.launch(taskScope, null, new LaunchBlock((ScopeNode) second, null), 1);
                return new ResultLambda(4);
            case 14:
                Function0 block = (Function0) arg;
                // first is the thread captured by kind 16: on that thread the block runs
                // synchronously, and on any other thread it is launched in the captured scope.
                if (first == Thread.currentThread()) {
                    block.invoke();
                } else {
                    Coroutines.launch((TaskScope) second, null, new TaskLambda(block, null, 10), 3);
                }
                return unit;
            case 15:
                ScopeNode listenerOwner = (ScopeNode) first;
                NodeListener listener = (NodeListener) second;
                listenerOwner.listeners.add(listener);
                return new DisposeLambda(10, listenerOwner, listener);
            case 16:
                Thread thread = Thread.currentThread();
                TaskSupport task = (TaskSupport) ((Task) first);
                // Captures the calling thread now, so completion callbacks that arrive on this
                // same thread run inline through kind 14.
                task.onCompletion(new CompletionHandler(new ActionLambda(14, thread, (TaskScope) second)));
                return new ReleaseLambda(17, task);
            case 17:
                ScopeNode parent = (ScopeNode) first;
                ScopeNode child = (ScopeNode) second;
                parent.children.add(child);
                return new DisposeLambda(8, parent, child);
            case 18:
                return new DisposeLambda(9, (ScopeNode) first, (NodeObserver) second);
            case 19:
                ((Long) arg).getClass();
                DeltaAccumulator accumulator = (DeltaAccumulator) first;
                // The accumulator is zeroed before the callback runs, so deltas added during or
                // after the callback stay for the next invocation rather than being sent twice.
                // The Long argument is only null-checked.
                float delta = accumulator.pendingDelta;
                accumulator.pendingDelta = 0.0f;
                ((Function1) second).invoke(Float.valueOf(delta));
                return unit;
            case 20:
                ViewRegistry registry = (ViewRegistry) first;
                final View view = (View) second;
                registry.register(view);
                return new DisposeLambda(11, registry, view);
            case 21:
                WrappedComposition composition = (WrappedComposition) first;
                ViewTreeOwners owners = (ViewTreeOwners) arg;
                ComposableLambda content = (ComposableLambda) second;
                // A disposed composition ignores new owners entirely.
                if (!composition.disposed) {
                    View ownerView = owners.view;
                    final LifecycleRegistry lifecycle = owners.getLifecycleOwner().getLifecycle();
                    composition.lastContent = content;
                    if (composition.addedToLifecycle == null) {
                        // When the current looper differs from the view handler's looper,
                        // attaching is deferred by posting to the view; otherwise the composition
                        // observes the lifecycle directly.
                        if (!Intrinsics.areEqual(Looper.myLooper(), ownerView.getHandler().getLooper())) {
                            ownerView.post(new RunnableLambda(4, composition, lifecycle));
                        } else {
                            composition.addedToLifecycle = lifecycle;
                            lifecycle.addObserver(composition);
                        }
                    } else if (lifecycle.state.compareTo(LifecycleState.CREATED) >= 0) {
                        composition.original.setContent(new ComposableLambda(-1723985096, true, new ContentLambda(composition, owners, content)));
                    }
                }
                return unit;
            default:
                // Unlike kinds 1, 2 and 12, which go through placeWithLayerDefault, this calls
                // placeWithLayer directly with the node's layer block.
                PlacementScope defaultScope = (PlacementScope) arg;
                LayerBlockNode layerNode = (LayerBlockNode) second;
                defaultScope.placeWithLayer((Placeable) first, 0, 0, layerNode.layerBlock);
                return unit;
        }
    }
}
