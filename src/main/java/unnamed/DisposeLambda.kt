package unnamed

/** Disposers: each undoes the add or register that it was returned for. */
class DisposeLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            8 -> (first as ScopeNode).children.remove(second as ScopeNode)
            9 -> (first as ScopeNode).observers.remove(second as NodeObserver)
            10 -> (first as ScopeNode).listeners.remove(second as NodeListener)
            else -> (first as ViewRegistry).views.remove(second as android.view.View)
        }
        return Unit
    }
}

/** Removes the completion handler that ActionLambda kind 16 registered on the task. */
class ReleaseLambda(val kind: Int, val task: TaskSupport) : () -> Any? {
    override fun invoke(): Any? {
        task.registration?.dispose()
        return Unit
    }
}

/** The disposer of ActionLambda kind 13: there is nothing to undo. */
class ResultLambda(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
