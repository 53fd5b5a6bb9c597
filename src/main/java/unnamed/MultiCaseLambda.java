/*
 * Packs three unrelated one-argument callbacks into one class: caseIndex picks which body invoke
 * runs, and each body casts the seven captured fields to its own types. Case 0 derives triangle
 * corners and a stroke from a draw scope's size and returns the scope's onDraw result for a
 * handler built from six state values and an animation. Case 1 feeds a list's items to a lazy list
 * builder with two indexed selector functions and a composable item block. Any other index handles
 * a Uri: null calls the empty callback, otherwise an import task is launched on a coroutine scope,
 * taken from the lifecycle host when one is given.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiCaseLambda implements Function1 {
    /**
     * Fixed at construction; 0 and 1 select the first two bodies, and any other value selects the
     * Uri body.
     */
    public final int caseIndex;
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final Object captured6;

    public MultiCaseLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        this.caseIndex = i;
        this.captured0 = obj;
        this.captured1 = obj2;
        this.captured2 = obj3;
        this.captured3 = obj4;
        this.captured4 = obj5;
        this.captured5 = obj6;
        this.captured6 = obj7;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        if (i == 0) {
            StateValue firstState = (StateValue) this.captured0;
            StateValue secondState = (StateValue) this.captured1;
            StateValue thirdState = (StateValue) this.captured2;
            StateValue fourthState = (StateValue) this.captured3;
            StateValue fifthState = (StateValue) this.captured4;
            StateValue sixthState = (StateValue) this.captured5;
            AnimationState animation = (AnimationState) this.captured6;
            DrawCacheScope scope = (DrawCacheScope) obj;
            // packedSize holds two float bit patterns, the x extent in the upper 32 bits and the y
            // extent in the lower 32; stroke width is 9% of x, so an x extent of 200 gives 18.
            float strokeWidth = Float.intBitsToFloat((int) (scope.drawBounds.packedSize() >> 32)) * 0.09F;
            float centerX = Float.intBitsToFloat((int) (scope.drawBounds.packedSize() >> 32)) / 2.0F;
            float centerY = Float.intBitsToFloat((int) (scope.drawBounds.packedSize() & 0xffffffffL)) / 2.0F;
            // Each corner is the center plus a fixed fraction of the size; for a 200 by 200 size,
            // firstX is 200 * -0.2826087 + 100 ≈ 43.48 and firstY is 200 * -0.09130436 + 100 ≈
            // 81.74.
            float firstX = Float.intBitsToFloat((int) (scope.drawBounds.packedSize() >> 32)) * -0.2826087F + centerX;
            float firstY = Float.intBitsToFloat((int) (scope.drawBounds.packedSize() & 0xffffffffL)) * -0.09130436F + centerY;
            // Packs the point like packedSize, with x bits high and y bits masked into the low
            // half so a negative y pattern cannot sign-extend over x.
            long firstPoint = (long) Float.floatToRawIntBits(firstX) << 32 | Float.floatToRawIntBits(firstY) & 0xffffffffL;
            float secondX = Float.intBitsToFloat((int) (scope.drawBounds.packedSize() >> 32)) * -0.052173905F + centerX;
            float secondY = Float.intBitsToFloat((int) (scope.drawBounds.packedSize() & 0xffffffffL)) * 0.14782608F + centerY;
            long secondPoint = (long) Float.floatToRawIntBits(secondX) << 32 | Float.floatToRawIntBits(secondY) & 0xffffffffL;
            float thirdX = Float.intBitsToFloat((int) (scope.drawBounds.packedSize() >> 32)) * 0.27826086F + centerX;
            float thirdY = Float.intBitsToFloat((int) (scope.drawBounds.packedSize() & 0xffffffffL)) * -0.2782609F + centerY;
            long thirdPoint = (long) Float.floatToRawIntBits(thirdX) << 32 | Float.floatToRawIntBits(thirdY) & 0xffffffffL;
            TriangleGeometry geometry = new TriangleGeometry(firstPoint, secondPoint, thirdPoint, centerX, centerY, strokeWidth);
            StrokeSpec stroke = new StrokeSpec(strokeWidth, 10.0F, 1, 1, 16);
            TriangleDrawer drawer = new TriangleDrawer(firstState, secondState, thirdState, fourthState, fifthState, sixthState, animation, geometry, stroke, 0);
            return scope.onDraw(new DrawHandler(drawer, 1));
        }
        if (i == 1) {
            List items = (List) this.captured0;
            Map map = (Map) this.captured1;
            SelectionState selection = (SelectionState) this.captured2;
            StateCell cell = (StateCell) this.captured3;
            Function2 itemAction = (Function2) this.captured4;
            Function1 callback = (Function1) this.captured5;
            Function0 action = (Function0) this.captured6;
            LazyListBuilder builder = (LazyListBuilder) obj;
            SelectorFunction firstSelector = new SelectorFunction(26);
            SelectorFunction secondSelector = new SelectorFunction(27);
            int count = items.size();
            IndexedFunction firstIndexed = new IndexedFunction(firstSelector, items, 1);
            IndexedFunction secondIndexed = new IndexedFunction(secondSelector, items, 2);
            ItemContent content = new ItemContent(items, map, selection, cell, itemAction, callback, action);
            // Item count is read once from items.size(); both indexed functions and the content
            // block capture the same items list.
            builder.items(count, firstIndexed, secondIndexed, new ComposableBlock(802480018, true, content));
            return Unit.INSTANCE;
        }
        // Reached for every caseIndex other than 0 and 1.
        Function0 onEmpty = (Function0) this.captured0;
        LifecycleHost host = (LifecycleHost) this.captured1;
        CoroutineScopeHandle scope = (CoroutineScopeHandle) this.captured2;
        StateCell cell = (StateCell) this.captured3;
        ImportTarget target = (ImportTarget) this.captured4;
        String text = (String) this.captured5;
        Context context = (Context) this.captured6;
        Uri uri = (Uri) obj;
        if (uri == null) {
            onEmpty.invoke();
        } else {
            // With a host, its lifecycle scope replaces captured2 as the launch scope; without
            // one, captured2 is used.
            if (host != null) {
                LifecycleTracker lifecycle = host.lifecycle;
                ValueHolder holder = lifecycle.scopeHolder;
                LifecycleScope lifecycleScope;
                search:
                while (true) {
                    // An existing cached scope is reused as is.
                    lifecycleScope = (LifecycleScope) ((AtomicReference) holder.value).get();
                    if (lifecycleScope != null) {
                        break;
                    }
                    // Otherwise a candidate scope is built from a supervisor job combined with the
                    // main dispatcher's immediate variant.
                    JobHandle job = KotlinSupport.supervisorJob();
                    DispatcherHandle defaultDispatcher = DispatcherDefaults.DEFAULT;
                    ContextHandle scopeContext = ContextSupport.combine(job, MainDispatcherHolder.instance.immediate);
                    lifecycleScope = new LifecycleScope(lifecycle, scopeContext);
                    AtomicReference reference = (AtomicReference) holder.value;
                    // If the compare-and-set fails while the reference is still null, it is
                    // retried; once another thread has stored a scope, this loop ends, the outer
                    // loop rereads and reuses that scope, and this candidate is dropped.
                    do {
                        // Only the scope that wins the race registers itself with the lifecycle.
                        if (reference.compareAndSet(null, lifecycleScope)) {
                            DispatcherHandle launchDispatcher = DispatcherDefaults.DEFAULT;
                            CoroutineLaunch.launch(lifecycleScope, MainDispatcherHolder.instance.immediate, new ScopeRegistration(lifecycleScope, null, 3), 2);
                            break search;
                        }
                    } while (reference.get() == null);
                }
                scope = lifecycleScope;
            }
            // The task gets the state cell, the empty callback, the target, the text, the context
            // and the Uri.
            CoroutineLaunch.launch(scope, null, new UriImportTask(cell, onEmpty, target, text, context, uri, null, 8), 3);
        }
        return Unit.INSTANCE;
    }
}
