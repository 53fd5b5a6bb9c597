// Stand-ins for Compose's text field highlight state, text layout, offset mapping, text ranges, colours and text painter.
package unnamed

class EditorState(private val layout: Layout?, val highlightColor: Long) {
    val primaryHighlight = ValueHolder(RangeValue(0))
    val secondaryHighlight = ValueHolder(RangeValue(0))
    val highlightPaint = Paint()

    fun layoutResult() = layout?.let { LayoutResult(it) }

    class LayoutResult(val layout: Layout)

    /** The path of a range is stood in for by its two ends. */
    class Layout(textColor: Long) {
        val input = Input(Style(textColor))
        fun pathForRange(start: Int, end: Int): Any? = listOf(start, end)
    }

    class Input(val style: Style)

    class Style(private val color: Long) {
        fun color() = color
    }

    class Paint {
        @JvmField var color = 0L
        fun setColor(value: Long) { color = value }
    }
}

/** A visual transformation that puts a prefix of the given length before the text. */
class OffsetMap(private val prefix: Int) {
    fun toTransformed(offset: Int) = offset + prefix
}

/** A text range packed as start (high 32 bits) and end (low 32 bits). */
class RangeValue(val packed: Long) {
    companion object {
        fun collapsed(packed: Long) = (packed shr 32).toInt() == packed.toInt()
        fun min(packed: Long) = minOf((packed shr 32).toInt(), packed.toInt())
        fun max(packed: Long) = maxOf((packed shr 32).toInt(), packed.toInt())
    }
}

/** A colour packed as ARGB in the high 32 bits. */
class ColorValue(val packed: Long) {
    companion object {
        val DEFAULT = 0xff000000L shl 32
        fun alpha(color: Long) = (color ushr 56) / 255f
        fun withAlpha(color: Long, alpha: Float) = (color and (0xffL shl 56).inv()) or (Math.round(alpha * 255).toLong() shl 56)
    }
}

object TextPainting {
    fun paint(canvas: DrawingScope.Canvas, layout: EditorState.Layout) {
        canvas.drawn.add(layout)
    }
}

/** Compose's text field value: the styled text and the packed selection. */
class TextValue(text: String, val selection: Long = 0) {
    val styledText = Styled(text)

    class Styled(val text: String)
}
