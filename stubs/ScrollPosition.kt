// Stand-ins for Compose's scroll internals: scroll state, scroll scope, scrolling logic, animation scope.
package unnamed

import kotlinx.coroutines.Job

typealias CancellableJob = Job

/** An offset kept within 0..max, so scrollTo stops short at a bound. */
class ScrollPosition(private val max: Float, start: Float) {
    val offset = FloatState(start)

    fun scrollTo(value: Float) {
        offset.value = value.coerceIn(0f, max)
    }

    class FloatState(var value: Float) {
        fun floatValue() = value
    }
}

/** Scrolls its position by a delta and returns the part consumed. */
class ScrollConsumer(val position: ScrollPosition) {
    fun scrollBy(delta: Float): Float {
        val before = position.offset.value
        position.scrollTo(before + delta)
        return position.offset.value - before
    }
}

class ContentScroller(val reverseDirection: Boolean, val scrollLogic: Logic) {
    /** Puts a float on its axis of a packed offset and back, negating it when reversed. */
    class Logic(private val vertical: Boolean, private val reverse: Boolean, val scrollScope: ScrollConsumer) {
        fun toOffset(value: Float) = if (vertical) Offsets.pack(0f, value) else Offsets.pack(value, 0f)
        fun toFloat(offset: Long) = Float.fromBits((if (vertical) offset else offset shr 32).toInt())
        fun reverseIfNeeded(offset: Long) = if (reverse) Offsets.times(offset, -1f) else offset
        fun scrollBy(scope: ScrollConsumer, offset: Long, source: Int) = toOffset(scope.scrollBy(toFloat(offset)))
    }
}

class ScrollSession(val logic: ContentScroller.Logic)

class AnimationHandle

class FlingSpec

/** One frame of a running animation: its value and velocity. */
class AnimationRun(value: Float, private val speed: Float) {
    val current = ValueHolder(value)
    var cancelled = false

    fun velocity(): Any? = speed

    fun cancel() {
        cancelled = true
    }
}
