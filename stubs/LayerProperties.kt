// Stand-ins for Compose's density, dp values, shapes, graphics-layer properties and layout coordinates.
package unnamed

class DensityScope(private val density: Float) {
    fun toPx(dp: Float) = dp * density
    fun toDp(px: Float) = px / density
}

class DpValue(val amount: Float) {
    companion object {
        fun isEqual(a: Float, b: Float) = a == b
    }
}

class ShapeSpec

class LayerProperties {
    @JvmField var elevation = 0f
    @JvmField var shape: ShapeSpec? = null
    @JvmField var clip = true

    fun setElevation(value: Float) { elevation = value }
    fun setShape(value: ShapeSpec) { shape = value }
    fun setClip(value: Boolean) { clip = value }
}

/** A node whose origin sits at (x, y) in the window. */
class Coordinates(private val x: Float, private val y: Float) {
    fun toWindow(local: Long) = Offsets.pack(Float.fromBits((local shr 32).toInt()) + x, Float.fromBits(local.toInt()) + y)
}
