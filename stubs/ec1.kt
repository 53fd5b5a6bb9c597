// Stand-ins for the log row's hosts: an activity-result launcher and a snackbar host state that record what they get, and a coroutine scope over a given context.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ec1 {
    @JvmField val launched = ArrayList<Any?>()
    fun launch(input: Any?) { launched.add(input) }
}

class c40(override val coroutineContext: CoroutineContext) : CoroutineScope

class n91 {
    @JvmField val messages = ArrayList<String>()
    fun showSnackbar(message: String) { messages.add(message) }
}
