/*
 * Keeps an OperationList and forwards the applier, slot writer, remember manager and error context
 * to its executeAll.
 */
package unnamed;

public final class ForwardingNode extends ChangeListBase {
    public final OperationList delegate = new OperationList();

    public final void forward(Applier applier, SlotWriter slots, RememberManager rememberManager, ErrorContext errorContext) {
        this.delegate.executeAll(applier, slots, rememberManager, errorContext);
    }
}
