// Stand-ins for Compose's precondition error helpers: each records its message, and the caller goes on.
package unnamed

object Problems {
    val reported = ArrayList<String>()

    fun stateError(message: String) {
        reported.add(message)
    }

    fun registrationError(a: String, b: Any?, c: String, d: Any?, e: String) {
        reported.add("$a$b$c$d$e")
    }

    fun duplicateError(a: String, b: Any?, c: String) {
        reported.add("$a$b$c")
    }
}

object StateChecks {
    fun fail(message: String) = Problems.stateError(message)
}
