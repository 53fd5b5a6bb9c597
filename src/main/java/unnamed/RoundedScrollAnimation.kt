package unnamed

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * Instances can be passed directly to launch as a coroutine body.
 */
class RoundedScrollAnimation(
    private val delta: Float,
    private val host: TextScrollNode,
    private val animate: Boolean,
    private val startTime: Long,
    private val bounds: Bounds
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Round away from zero so the whole fractional offset gets scrolled
        val snapCurrent = if (delta.isNaN() || delta.isInfinite()) delta
        else if (delta > 0f) Math.ceil(delta.toDouble()).toFloat()
        else Math.floor(delta.toDouble()).toFloat()

        val snapped = host.scrollState.smoothScrollBy(snapCurrent)

        // Without animation only the scroll happens, and no view request is made.
        if (!animate) return

        // An empty-width area is widened by one pixel so it can still be brought into view
        val shouldAnimate = TextRanges.isCollapsed(startTime) &&
            !(bounds.right - bounds.left > 0f) &&
            !(abs(snapCurrent - snapped) < 1f)

        val animBounds = if (shouldAnimate) bounds.copy(right = bounds.right + 1f) else bounds
        host.textLayout.viewRequester.request(animBounds)
    }
}
