package unnamed

/** Coroutine body that runs a completion block (ActionLambda kind 14). */
class TaskLambda(val block: Producer, continuation: Any?, val kind: Int) : TwoArgFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        block.invoke()
        return UnitValue.INSTANCE
    }
}

/** Coroutine body that runs the node's task (ActionLambda kind 13). */
class LaunchBlock(val node: ScopeNode, continuation: Any?) : TwoArgFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        node.task?.invoke()
        return UnitValue.INSTANCE
    }
}

/** On the task's completion, hands the callback the block that records the thread it ran on. */
class CompletionHandler(val callback: Callback) : (Throwable?) -> kotlin.Unit {
    @JvmField var completedOn: Thread? = null

    override fun invoke(cause: Throwable?) {
        callback.invoke(Producer { completedOn = Thread.currentThread(); null })
    }
}
