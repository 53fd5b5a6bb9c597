// Stand-in for the Compose runtime's error helpers and Kotlin's throw after a call that never returns.
package unnamed

object RuntimeErrors {
    @JvmStatic
    fun immediateError(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun checkFailed(message: String): Nothing = throw IllegalStateException(message)
}

object Unreachable {
    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException()
}
