// Stand-ins for Compose's pointer input change, a hit region and the hit test of a position in it.
package unnamed

class InputRegion(val left: Float, val top: Float, val right: Float, val bottom: Float)

class PointerChange(x: Float, y: Float) {
    val position = Offsets.pack(x, y)
    var consumed = false

    fun consume() {
        consumed = true
    }
}

class PointerFilter {
    fun matches(position: Long, region: InputRegion): Boolean {
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits(position.toInt())
        return x >= region.left && x < region.right && y >= region.top && y < region.bottom
    }
}
