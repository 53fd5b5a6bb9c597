// Stand-in for kotlinx.coroutines' launch helpers under renamed names; the work is handed on to kotlinx.coroutines.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface CoroutineScopeHandle : CoroutineScope

typealias Scope = CoroutineScope

object CoroutineLaunch {
    /** Bit 0 of the mask keeps the default context; the body gets a CoroutineScopeHandle over the new coroutine's context. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: (Any?, Any?) -> Any?, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context) { block.invoke(TaskScope(coroutineContext), null) }
}
