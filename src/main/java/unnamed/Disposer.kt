package unnamed

import kotlin.jvm.internal.Ref

/** Nothing was registered, so nothing is undone (2). */
class EmptyDispatch(private val kind: Int) : DisposableScope.Result {
    override fun dispose() {}
}

/** Undoes a lifecycle effect's registration (1, 2), running its stop block first, or a saveable entry's (5). */
class Disposer(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : DisposableScope.Result {
    override fun dispose() {
        when (kind) {
            5 -> (first as SaveableHolder).registry.remove(second)
            else -> {
                val box = third as Ref.ObjectRef<Any?>
                (box.element as ((Any?) -> Any?)?)?.invoke(null)
                box.element = null
                (first as LifecycleSource).lifecycle().removeObserver(second as LifecycleObserver)
            }
        }
    }
}

/** Removes a navigation handler from its dispatcher and from its state (6). */
class UnregisterDispatch(private val kind: Int, private val handler: NavigationHandler, private val state: NavigationState) : DisposableScope.Result {
    override fun dispose() {
        handler.remove()
        state.handler = null
    }
}
