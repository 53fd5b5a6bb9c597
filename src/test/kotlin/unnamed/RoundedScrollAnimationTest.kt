/*
 * Runs RoundedScrollAnimation as the block of a coroutine over a TextScrollNode whose scroll
 * starts at 10 and stops at max. It then checks the scroll value and the bounds passed to the
 * layout's view requester.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RoundedScrollAnimationTest {
    private val empty = Bounds(5f, 5f)

    private fun scroll(delta: Float, animate: Boolean, max: Float = 100f): TextScrollNode {
        val host = TextScrollNode(TextScrollNode.ScrollState(10f, max))
        // runBlocking waits for the launched child, so the node is final when it is returned.
        runBlocking { launch(block = RoundedScrollAnimation(delta, host, animate, 0L, empty)) }
        return host
    }

    @Test fun scrollsByDeltaRoundedAwayFromZeroThenRequestsBounds() {
        // 2.3 rounds away from zero to 3, giving 10 + 3 = 13; likewise -2.3 gives 10 - 3 = 7.
        val up = scroll(2.3f, true)
        assertEquals(13f, up.scrollState.value)
        assertEquals(listOf(empty), up.textLayout.viewRequester.requests)
        assertEquals(7f, scroll(-2.3f, true).scrollState.value)
    }

    @Test fun widensEmptyBoundsWhenScrollFallsShortAndRequestsNothingWithoutAnimation() {
        // A max of 11 lets the scroll move only 1 of the 3 units, and the bounds come back widened
        // to (5, 6).
        assertEquals(listOf(Bounds(5f, 6f)), scroll(2.3f, true, max = 11f).textLayout.viewRequester.requests)
        // Without animation the scroll still moves, but nothing is requested.
        val still = scroll(2.3f, false)
        assertEquals(13f, still.scrollState.value)
        assertEquals(emptyList<Bounds>(), still.textLayout.viewRequester.requests)
    }
}
