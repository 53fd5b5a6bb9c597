package unnamed

/** Registers the composition with the lifecycle; ActionLambda kind 21 posts it to the view's looper. */
class RunnableLambda(val kind: Int, val composition: WrappedComposition, val lifecycle: LifecycleRegistry) : Runnable {
    override fun run() {
        composition.addedToLifecycle = lifecycle
        lifecycle.addObserver(composition)
    }
}

/** The content set on the wrapped composition: runs the content lambda for the composition's owners. */
class ContentLambda(val composition: WrappedComposition, val owners: ViewTreeOwners?, val content: ComposableLambda) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = (content.block as (Any?, Any?) -> Any?).invoke(first, second)
}
