// Stand-ins for Compose's drawing: draw-with-cache scope, graphics layer, path, shape outline and a draw scope that records what is drawn.
package unnamed

class CacheDrawScope(@JvmField val cacheParams: Params) {
    class Params(val size: Long, val layoutDirection: Int)

    @JvmField val graphicsContext = LazyValue { GraphicsContext { GraphicsLayer() } }

    /** The draw block stands for the draw result. */
    fun onDrawWithContent(block: (Any?) -> Any?): Any = block
}

fun interface LazyValue {
    fun get(): Any?
}

fun interface GraphicsContext {
    fun createGraphicsLayer(): GraphicsLayer
}

class GraphicsLayer {
    var alpha = 1f
    var scale = 1f
}

class DrawPath

object PathFactory {
    @JvmStatic
    fun newPath() = DrawPath()
}

class ShapeState

class ContentState

class DrawScope {
    @JvmField val drawn = ArrayList<Any?>()

    fun drawContent() {
        drawn.add("content")
    }
}

/** A rectangle: its outline covers the size. */
class Shape {
    fun createOutline(size: Long, layoutDirection: Int, density: CacheDrawScope) = Painter(size)
}

class Painter(val size: Long)

class ColorProducer(var color: Long)

object OutlineDrawing {
    @JvmStatic
    fun drawOutline(scope: DrawScope, outline: Painter, color: Long) {
        scope.drawn.add(listOf(outline, color))
    }
}
