// Stand-ins for renamed Kotlin runtime types: the no-argument function, float ranges, coerceIn and null-safe equality.
package unnamed

fun interface Producer {
    fun invoke(): Any?
}

class FloatRange(@JvmField val start: Float, @JvmField val end: Float)

object RangeUtils {
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}

object Equality {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?) = first == second
}
