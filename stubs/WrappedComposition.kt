// Stand-ins for Compose's WrappedComposition, view tree owners, composable lambda and view registry: they record what was set and registered.
package unnamed

import android.view.View

class ComposableLambda(key: Int, tracked: Boolean, block: Any?) : ComposableBlock(key, tracked, block)

class WrappedComposition(@JvmField val original: Composition = Composition()) : LifecycleObserver {
    /** The composition that is wrapped: records the content set on it. */
    class Composition {
        var content: ComposableLambda? = null
    }

    @JvmField var disposed = false
    @JvmField var lastContent: ComposableLambda? = null
    @JvmField var addedToLifecycle: LifecycleRegistry? = null

    override fun onStateChanged(lifecycle: LifecycleRegistry, state: LifecycleState) {
        if (state == LifecycleState.DESTROYED) disposed = true
        // Sets the content that ActionLambda kind 21 recorded while the lifecycle was not yet created.
        else if (state >= LifecycleState.CREATED && !disposed) lastContent?.let { original.content = ComposableLambda(-1723985096, true, ContentLambda(this, null, it)) }
    }
}

class ViewTreeOwners(@JvmField val view: View, val lifecycleOwner: Owner) {
    class Owner(val lifecycle: LifecycleRegistry)
}

class ViewRegistry {
    @JvmField val views = ArrayList<View>()

    fun register(view: View) {
        views.add(view)
    }
}
