// Stand-in for Kotlin's Function0 under its renamed name.
package unnamed

fun interface NoArgFunction {
    fun invoke(): Any?
}
