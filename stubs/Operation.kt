// Stand-in for Compose's change operations: an operation, its arguments, a list that runs them, the applier they edit.
package unnamed

abstract class Operation(intCount: Int, objectCount: Int, kind: Int) {
    abstract fun execute(args: OperationArgs, applier: Applier, slots: SlotWriter, rememberManager: RememberManager?, errorContext: ErrorContext?)
}

class OperationArgs(private val args: Array<out Any?>) {
    fun getArgument(index: Int) = args[index]
}

open class ChangeListBase

class OperationList {
    private val queued = ArrayList<Pair<Operation, OperationArgs>>()

    fun push(operation: Operation, vararg args: Any?) {
        queued += operation to OperationArgs(args)
    }

    fun executeAll(applier: Applier, slots: SlotWriter, rememberManager: RememberManager?, errorContext: ErrorContext?) {
        for ((operation, args) in queued) operation.execute(args, applier, slots, rememberManager, errorContext)
    }
}

/** Applies blocks to the node it is at. */
class Applier(@JvmField var current: Any?) {
    fun apply(block: (Any?, Any?) -> Any?, value: Any?) {
        block.invoke(current, value)
    }
}

interface RememberManager

interface ErrorContext
