// Stand-in for a frame-driven animator: current moves toward the target at a fixed speed per second.
package unnamed

class FrameAnimator(private val target: Float, private val speed: Float) {
    var current = 0f

    fun advance(seconds: Float): Boolean {
        current = minOf(target, current + speed * seconds)
        return current < target
    }
}
