// Stand-ins for androidx.lifecycle's LifecycleOwner, Lifecycle (with its coroutine scope slot), LifecycleCoroutineScope and its registration.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.cancel

class LifecycleHost(@JvmField val lifecycle: LifecycleTracker)

class LifecycleTracker {
    @JvmField val registry = LifecycleRegistry()

    /** Holds an AtomicReference to the lifecycle's one coroutine scope, made on first use. */
    @JvmField val scopeHolder = ValueHolder(AtomicReference<LifecycleScope?>())
}

/** Cancelled when its lifecycle is destroyed. */
class LifecycleScope(@JvmField val lifecycle: LifecycleTracker, context: ContextHandle) : CoroutineScopeHandle, LifecycleObserver {
    override val coroutineContext = context.context

    override fun onStateChanged(lifecycle: LifecycleRegistry, state: LifecycleState) {
        if (state == LifecycleState.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}

/** Kind 3: the scope observes its lifecycle, or is cancelled when that is already destroyed. */
class ScopeRegistration(private val scope: LifecycleScope, continuation: Any?, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        val registry = scope.lifecycle.registry
        if (registry.state >= LifecycleState.INITIALIZED) registry.addObserver(scope) else scope.coroutineContext.cancel()
        return Unit
    }
}
