// Stand-in for Compose's CacheDrawScope, also the DrawScope its draw block runs on, and the Stroke style: records the lines drawn.
package unnamed

class DrawCacheScope(width: Float, height: Float) {
    class Bounds(private val packed: Long) {
        fun packedSize() = packed
    }

    /** The size packed as Compose packs it: the width's float bits high, the height's low. */
    @JvmField val drawBounds = Bounds(Offsets.pack(width, height))

    /** Per line: colour, start, end (packed offsets), alpha, stroke. */
    @JvmField val lines = ArrayList<List<Any?>>()

    /** The result is the draw block, which each draw runs on a draw scope. */
    fun onDraw(block: (Any?) -> Any?): (Any?) -> Any? = block

    fun drawLine(color: Any?, start: Long, end: Long, alpha: Float, stroke: StrokeSpec) {
        lines.add(listOf(color, start, end, alpha, stroke))
    }
}

/** Cap and join 1 are round; mask bit 4 leaves the path effect at its default. */
class StrokeSpec(@JvmField val width: Float, miter: Float, cap: Int, join: Int, mask: Int)
