// Stand-ins for renamed Kotlin runtime types: float ranges, coerceIn and null-safe equality.
package unnamed

class FloatRange(@JvmField val start: Float, @JvmField val end: Float)

object RangeUtils {
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}

/** The same null-safe equals as [ObjectChecks] under ActionLambda's name. */
class Equality : ObjectChecks()
