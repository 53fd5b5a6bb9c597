// Stand-in for the text field's scroll host: a scroll state held to its range and a bring-into-view requester that records.
package unnamed

class TextScrollNode(val scrollState: ScrollState, val textLayout: TextLayout = TextLayout()) {
    class ScrollState(var value: Float, private val max: Float) {
        /** Scrolls within 0..max and returns how far it went. */
        suspend fun smoothScrollBy(delta: Float): Float {
            val old = value
            value = (value + delta).coerceIn(0f, max)
            return value - old
        }
    }

    class TextLayout {
        val viewRequester = ViewRequester()
    }

    class ViewRequester {
        val requests = ArrayList<Bounds>()

        suspend fun request(bounds: Bounds) {
            requests += bounds
        }
    }
}

data class Bounds(val left: Float, val right: Float)

object TextRanges {
    /** A packed range holds its start in the high 32 bits and its end in the low ones. */
    @JvmStatic
    fun isCollapsed(range: Long) = RangeValue.collapsed(range)
}
