// Stand-in for androidx.lifecycle's registry, states and observers under renamed names.
package unnamed

enum class LifecycleState { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

fun interface LifecycleObserver {
    fun onStateChanged(lifecycle: LifecycleRegistry, state: LifecycleState)
}

class LifecycleRegistry {
    @JvmField var state = LifecycleState.INITIALIZED
    @JvmField val observers = ArrayList<LifecycleObserver>()

    /** A new observer is told the current state at once, as androidx does. */
    fun addObserver(observer: LifecycleObserver) {
        observers.add(observer)
        observer.onStateChanged(this, state)
    }

    fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun moveTo(next: LifecycleState) {
        state = next
        for (observer in observers.toList()) observer.onStateChanged(this, next)
    }
}
