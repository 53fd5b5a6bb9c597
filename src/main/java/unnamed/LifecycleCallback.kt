package unnamed

import kotlin.jvm.internal.Ref

/**
 * A lifecycle effect: on reaching STARTED (0) or RESUMED (1) the effect runs with its scope and
 * the stop block it returns is kept in the box; falling below that state runs and clears it.
 */
class LifecycleCallback(private val scope: Any?, private val box: Ref.ObjectRef<Any?>, private val effect: (Any?) -> Any?, private val kind: Int) : LifecycleObserver {
    override fun onStateChanged(lifecycle: LifecycleRegistry, state: LifecycleState) {
        val active = state >= if (kind == 0) LifecycleState.STARTED else LifecycleState.RESUMED
        if (active && box.element == null) {
            box.element = effect.invoke(scope)
        } else if (!active && box.element != null) {
            (box.element as (Any?) -> Any?).invoke(null)
            box.element = null
        }
    }
}
