// Stand-ins for a lifecycle owner, Compose's DisposableEffect scope and result, and the lifecycle effect scopes.
package unnamed

class LifecycleSource {
    val registry = LifecycleRegistry()

    fun lifecycle() = registry
}

class DisposableScope {
    fun interface Result {
        fun dispose()
    }
}

class LifecycleAction

class LifecycleEffect
