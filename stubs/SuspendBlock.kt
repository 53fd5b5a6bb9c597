// Stand-in for Kotlin's suspend-lambda base class and its continuation, under renamed names.
package unnamed

interface ContinuationHandle

/** A suspend lambda: create binds a fresh copy to a continuation, invokeSuspend runs its body. */
abstract class SuspendBlock(arity: Int, completion: ContinuationHandle?) : ContinuationHandle {
    abstract fun create(continuation: ContinuationHandle?, value: Any?): ContinuationHandle

    abstract fun invokeSuspend(result: Any?): Any?
}
