// Stand-ins for renamed runtime helpers (throwers, message building).
package unnamed

object IndexErrors {
    @JvmStatic fun outOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
}

open class Errors {
    companion object {
        @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun throwIndexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
    }
}

/** The same thrower as [Errors] under SpringFloatSpec's name. */
class Requirements : Errors()

object MessageFormats {
    @JvmStatic fun concat(first: String, second: Int, third: String, fourth: Int) = "$first$second$third$fourth"
}
