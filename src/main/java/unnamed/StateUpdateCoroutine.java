/*
 * Suspend block with two behaviours picked by mode: mode 0 copies the source's current value into
 * stateFlow, and mode 1 stores the set of ids of source groups that have more than one member.
 * Neither branch suspends, so invokeSuspend finishes in one pass and returns Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class StateUpdateCoroutine extends SuspendBlock implements Function2 {
    /**
     * Chosen only by which constructor runs; create must preserve it.
     */
    public final int mode;
    public final StateSource source;
    public final MutableValue stateFlow;

    /**
     * Passing stateFlow first gives mode 1, while the source-first constructor gives mode 0, so
     * swapping the argument order changes the behaviour.
     */
    public StateUpdateCoroutine(MutableValue stateFlow, StateSource source, ContinuationHandle continuation) {
        super(2, continuation);
        this.mode = 1;
        this.stateFlow = stateFlow;
        this.source = source;
    }

    public StateUpdateCoroutine(StateSource source, MutableValue stateFlow, ContinuationHandle continuation) {
        super(2, continuation);
        this.mode = 0;
        this.source = source;
        this.stateFlow = stateFlow;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object value) {
        switch (this.mode) {
            case 0:
                // Each branch calls the constructor with the matching argument order so the copy
                // keeps this mode.
                return new StateUpdateCoroutine(this.source, this.stateFlow, continuation);
            default:
                return new StateUpdateCoroutine(this.stateFlow, this.source, continuation);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScopeHandle scope = (CoroutineScopeHandle) scopeArg;
        ContinuationHandle continuation = (ContinuationHandle) continuationArg;
        ((StateUpdateCoroutine) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StateSource source = this.source;
        MutableValue stateFlow = this.stateFlow;
        switch (this.mode) {
            case 0:
                KotlinSupport.throwOnFailure(obj);
                stateFlow.setValue(source.current.value);
                return Unit.INSTANCE;
            default: {
                KotlinSupport.throwOnFailure(obj);
                Iterable groups = source.groups;
                ArrayList filtered = new ArrayList();
                for (Object group : groups) {
                    // Keeps groups with two or more members; for groups with id 3 (two members)
                    // and id 5 (one member), the stored set is {3}.
                    if (((ItemGroup) group).members.size() > 1) {
                        filtered.add(group);
                    }
                }
                ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
                int count = filtered.size();
                int index = 0;
                while (index < count) {
                    Object group = filtered.get(index);
                    index++;
                    int id = ((ItemGroup) group).id;
                    ids.add(new Integer(id));
                }
                // toSet drops duplicate ids, so two kept groups with the same id produce one
                // entry.
                stateFlow.setValue(CollectionsKt.toSet(ids));
                return Unit.INSTANCE;
            }
        }
    }
}
