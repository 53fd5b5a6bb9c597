package unnamed

/** Coroutine body that runs a completion block (ActionLambda kind 14). */
class TaskLambda(val block: () -> Any?, continuation: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        block.invoke()
        return Unit
    }
}

/** Coroutine body that runs the node's task (ActionLambda kind 13). */
class LaunchBlock(val node: ScopeNode, continuation: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        node.task?.invoke()
        return Unit
    }
}

/** On the task's completion, hands the callback the block that records the thread it ran on. */
class CompletionHandler(val callback: (Any?) -> Any?) : (Throwable?) -> Unit {
    @JvmField var completedOn: Thread? = null

    override fun invoke(cause: Throwable?) {
        callback.invoke({ completedOn = Thread.currentThread(); null })
    }
}
