// Stand-ins for Compose's draggable node, packed offsets and the targets a drag velocity is handed to.
package unnamed

/** Offsets pack x (high 32 bits) and y (low 32 bits) as float bits. */
object Offsets {
    fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    fun times(packed: Long, factor: Float) =
        pack(Float.fromBits((packed shr 32).toInt()) * factor, Float.fromBits(packed.toInt()) * factor)
}

class VelocityValue(val packed: Long)

class DraggableNode(val reverseDirection: Boolean)

class StackUICommons

object DragDefaults {
    val handler = StackUICommons()
}

class DeltaTarget(val onDelta: (Any?) -> Any?)

class DeltaReceiver {
    val received = ArrayList<Float>()

    fun dispatch(delta: Float) {
        received.add(delta)
    }
}

class ScrollDispatcher(val kind: Int, val target: Any?)
