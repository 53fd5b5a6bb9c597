// Stand-ins for kotlinx.coroutines' scope, job and launch under renamed names; the work is handed on to kotlinx.coroutines.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

open class TaskScope(override val coroutineContext: CoroutineContext) : CoroutineScopeHandle

object Coroutines {
    @JvmStatic
    fun launch(scope: TaskScope, context: CoroutineContext?, block: (Any?, Any?) -> Any?, mask: Int) = CoroutineLaunch.launch(scope, context, block, mask)
}

interface Task

/** Records the completion handler and its registration on the kotlinx job. */
open class TaskSupport(@JvmField val job: Job) : Task {
    @JvmField var handler: CompletionHandler? = null
    @JvmField var registration: DisposableHandle? = null

    fun onCompletion(handler: CompletionHandler) {
        this.handler = handler
        registration = job.invokeOnCompletion(handler)
    }
}
