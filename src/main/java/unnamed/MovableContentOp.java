/*
 * Runs one queued operation that splices a movable content state's slot table into the slot
 * writer. Its four object arguments are the state, a parent context, a source reference and a
 * target reference. The moved groups are then relinked to the target reference's anchor.
 */
package unnamed;

import java.util.List;

public final class MovableContentOp extends Operation {
    /**
     * Shared instance declared with zero int arguments and four object arguments.
     */
    public static final MovableContentOp INSTANCE = new MovableContentOp(0, 4, 1);

    public MovableContentOp(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }

    @Override // unnamed.Operation
    public final void execute(OperationArgs constants, Applier applier, SlotWriter slots, RememberManager rememberManager, ErrorContext errorContext) {
        MovableContentReference reference = (MovableContentReference) constants.getArgument(2);
        MovableContentReference targetReference = (MovableContentReference) constants.getArgument(3);
        ParentContext parent = (ParentContext) constants.getArgument(1);
        MovableContentState state = (MovableContentState) constants.getArgument(0);
        // Argument 0 may be null, in which case the parent resolves the state from the reference;
        // if that also yields null the operation fails.
        if (state == null && (state = parent.resolveState(reference)) == null) {
            RuntimeErrors.immediateError("Could not resolve state for movable content");
            Unreachable.fail();
            return;
        }
        SlotTable table = SlotTables.of(state.slotTable);
        // The writer must not already be inserting, and the group after the current one must span
        // exactly one slot group.
        if (slots.insertCount > 0 || slots.groupSize(slots.currentGroup + 1) != 1) {
            RuntimeErrors.checkFailed("Check failed");
        }
        // Cursor fields are saved here and restored after the move, so the caller's position
        // survives the nested insert.
        int currentGroup = slots.currentGroup;
        int currentSlot = slots.currentSlot;
        int currentSlotEnd = slots.currentSlotEnd;
        slots.advanceBy(1);
        slots.startGroup();
        slots.beginInsert();
        SlotWriter writer = table.openWriter();
        List moved;
        try {
            moved = GroupMover.moveGroup(writer, 2, slots, false, true, true);
        } catch (Throwable th) {
            // On failure the source writer is closed with false before rethrowing; it is closed
            // with true only when the move completes.
            writer.close(false);
            throw th;
        }
        writer.close(true);
        slots.endInsert();
        slots.endGroup();
        slots.currentGroup = currentGroup;
        slots.currentSlot = currentSlot;
        slots.currentSlotEnd = currentSlotEnd;
        // Relinking needs the list of moved groups that moveGroup returned.
        AnchorRelinker.relink(slots, moved, targetReference.anchor);
    }
}
