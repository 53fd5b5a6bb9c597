// Stand-ins for Compose's draw scope, draw context, canvas and layer draw scope; the canvas records what was drawn.
package unnamed

class DrawingScope(val context: Context) {
    fun drawContext() = context

    class Context(private var canvas: Canvas, private var density: Float = 1f, private var direction: Direction = Direction.Ltr, private var size: Long = 0, var layer: GraphicsLayerRef? = null) {
        fun density() = density
        fun layoutDirection() = direction
        fun canvas() = canvas
        fun size() = size
        fun setDensity(value: Float) { density = value }
        fun setLayoutDirection(value: Direction) { direction = value }
        fun setCanvas(value: Canvas) { canvas = value }
        fun setSize(value: Long) { size = value }
    }

    /** Each path is recorded with the paint's colour at draw time; a painted text layout is recorded as itself. */
    class Canvas {
        val drawn = ArrayList<Any?>()
        var saveCount = 0

        fun drawPath(path: Any?, paint: EditorState.Paint) {
            drawn.add(listOf(path, paint.color))
        }

        fun save() { saveCount++ }
        fun restore() { saveCount-- }
    }
}

class LayerDrawScope(val drawer: DrawingScope) {
    var current: DrawOwner? = null
}

class DrawOwner

class GraphicsLayerRef
