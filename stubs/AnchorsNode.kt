// Stand-ins for Compose's anchored-draggable node, its state and anchors, and the layout enums it uses.
package unnamed

enum class Direction { Ltr, Rtl }

enum class Orientation { Vertical, Horizontal }

object MathUtils {
    fun round(value: Float) = Math.round(value)
}

class MeasureScopeNode(private val lookingAhead: Boolean) {
    fun isLookingAhead() = lookingAhead
}

class AnchorsNode(val state: State, val anchorKey: Any?, val orientation: Orientation, val layoutDirection: Direction) {
    class State(private val anchors: Anchors, target: Any?, offset: Float) {
        val targetValue = ValueHolder(target)
        val offset = ScrollPosition.FloatState(offset)

        fun anchors() = anchors
    }

    class Anchors(private val positions: Map<Any?, Float>) {
        fun positionOf(value: Any?) = positions[value] ?: Float.NaN
    }
}

class AnchorException(lookingAhead: Boolean, key: Any?, anchors: AnchorsNode.Anchors, target: Any?) :
    IllegalStateException("No position for $target (key $key, lookahead $lookingAhead)")
