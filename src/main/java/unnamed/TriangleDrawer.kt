package unnamed

/** The check mark's three points, packed as offsets (x's float bits high, y's low), and its center. */
class TriangleGeometry(val first: Long, val second: Long, val third: Long, val centerX: Float, val centerY: Float, strokeWidth: Float)

/**
 * Kind 0: draws the check mark's strokes, first to second point and second to third, each between the
 * fractions of its pair of states, in the colour and alpha of the first two states, scaled about the
 * center by the animation's value.
 */
class TriangleDrawer(
    private val color: StateValue, private val alpha: StateValue,
    private val firstStart: StateValue, private val firstEnd: StateValue,
    private val secondStart: StateValue, private val secondEnd: StateValue,
    private val scale: AnimationState, private val geometry: TriangleGeometry, private val stroke: StrokeSpec, kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val scope = input as DrawCacheScope
        segment(scope, geometry.first, geometry.second, firstStart.float(), firstEnd.float())
        segment(scope, geometry.second, geometry.third, secondStart.float(), secondEnd.float())
        return Unit
    }

    private fun segment(scope: DrawCacheScope, from: Long, to: Long, start: Float, end: Float) {
        if (end > start) scope.drawLine(color.value, at(from, to, start), at(from, to, end), alpha.float(), stroke)
    }

    /** The point at fraction [t] of the way between two points, scaled about the center. */
    private fun at(from: Long, to: Long, t: Float): Long {
        val k = scale.float()
        val x = geometry.centerX + (x(from) + (x(to) - x(from)) * t - geometry.centerX) * k
        val y = geometry.centerY + (y(from) + (y(to) - y(from)) * t - geometry.centerY) * k
        return Offsets.pack(x, y)
    }

    private fun x(point: Long) = Float.fromBits((point shr 32).toInt())

    private fun y(point: Long) = Float.fromBits(point.toInt())

    private fun ValueHolder.float() = (value as Number).toFloat()
}

/** Kind 1: the onDraw block; hands each draw scope on to the drawer. */
class DrawHandler(private val drawer: TriangleDrawer, kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?) = drawer.invoke(input)
}
