/*
 * Operation with two object arguments: execute passes argument 0 as the value and argument 1, cast
 * to a Function2, to the applier's apply.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StoreValueOp extends Operation {
    public static final StoreValueOp INSTANCE = new StoreValueOp(0, 2, 1);

    public StoreValueOp(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }

    @Override // unnamed.Operation
    public final void execute(OperationArgs constants, Applier applier, SlotWriter slots, RememberManager rememberManager, ErrorContext errorContext) {
        Object value = constants.getArgument(0);
        applier.apply((Function2) constants.getArgument(1), value);
    }
}
