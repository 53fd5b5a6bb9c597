// Stand-ins for kotlinx.coroutines' Dispatchers.Main and Default and context plus under renamed names; kotlinx does the work.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class MainDispatcherHolder {
    @JvmField val immediate = Dispatchers.Main.immediate

    companion object {
        @JvmField val instance = MainDispatcherHolder()
    }
}

class DispatcherHandle(@JvmField val dispatcher: CoroutineDispatcher)

object DispatcherDefaults {
    @JvmField val DEFAULT = DispatcherHandle(Dispatchers.Default)
}

class ContextHandle(@JvmField val context: CoroutineContext)

object ContextSupport {
    @JvmStatic
    fun combine(job: JobHandle, context: CoroutineContext) = ContextHandle(job.job + context)
}
