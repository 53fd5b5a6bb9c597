// Stand-ins for Kotlin's function types under their renamed names.
package unnamed

fun interface Callback {
    fun invoke(input: Any?): Any?
}

fun interface TwoArgFunction {
    fun invoke(first: Any?, second: Any?): Any?
}
