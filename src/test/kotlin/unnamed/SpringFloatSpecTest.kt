/*
 * Checks SpringFloatSpec's value, velocity and duration for critically damped (ratio 1),
 * underdamped (0.5) and overdamped (2) springs, and checks its constructor's argument errors. Each
 * call takes the time in nanoseconds, then the start, target and initial velocity.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.abs

class SpringFloatSpecTest {
    /**
     * Nanoseconds per millisecond; every time argument is in nanoseconds.
     */
    private val ms = 1_000_000L

    @Test fun springMovesToTheTargetAndSettles() {
        val critical = SpringFloatSpec(1f, 50f)
        assertEquals(0f, critical.getValueFromNanos(0, 0f, 1f, 0f), 0f)
        // Critically damped from rest: x(t) = 1 - (1 + wt)e^(-wt), v(t) = w²t·e^(-wt), w = √50.
        assertEquals(0.15827f, critical.getValueFromNanos(100 * ms, 0f, 1f, 0f), 1e-4f)
        // With w = 7.071 and t = 0.1 s, wt = 0.7071 and e^(-wt) = 0.4931, so x = 1 - 1.7071 ×
        // 0.4931 = 0.1583 and v = 50 × 0.1 × 0.4931 = 2.465.
        assertEquals(2.4653f, critical.getVelocityFromNanos(100 * ms, 0f, 1f, 0f), 1e-3f)
        val under = SpringFloatSpec(0.5f, 1500f)
        // Damping ratio 0.5 overshoots the target by more than 10% within 100 ms.
        assertTrue(under.getValueFromNanos(100 * ms, 0f, 1f, 0f) > 1.1f)
        for (spec in listOf(critical, under)) {
            // After 3 s, both springs sit at the target and at rest.
            assertEquals(1f, spec.getValueFromNanos(3000 * ms, 0f, 1f, 0f), 1e-4f)
            assertEquals(0f, spec.getVelocityFromNanos(3000 * ms, 0f, 1f, 0f), 1e-3f)
        }
    }

    @Test fun durationEndsWithinTheDisplacementScale() {
        // Start equals target with no velocity, so there is nothing to animate.
        assertEquals(0L, SpringFloatSpec(1f, 50f).getDurationNanos(1f, 1f, 0f))
        // Zero damping never settles; the expected value is Long.MAX_VALUE nanoseconds cut down to
        // whole milliseconds.
        assertEquals(9223372036854L * ms, SpringFloatSpec(0f, 50f).getDurationNanos(0f, 1f, 0f))
        for (spec in listOf(SpringFloatSpec(0.5f, 1500f), SpringFloatSpec(1f, 50f), SpringFloatSpec(2f, 50f))) {
            val near = spec.getDurationNanos(0f, 1f, 0f)
            // A larger displacement takes longer to settle.
            assertTrue(near > 0 && spec.getDurationNanos(0f, 10f, 0f) > near)
            // At the computed duration, the value is within about 1% of the unit displacement.
            assertEquals(1f, spec.getValueFromNanos(near, 0f, 1f, 0f), 0.011f)
        }
    }

    @Test fun badDampingAndStiffnessAreRejected() {
        assertEquals("Damping ratio must be non-negative",
            assertThrows(IllegalArgumentException::class.java) { SpringFloatSpec(-0.1f, 50f) }.message)
        // Both zero and negative stiffness give the same message.
        for (stiffness in listOf(0f, -5f))
            assertEquals("Spring stiffness constant must be positive.",
                assertThrows(IllegalArgumentException::class.java) { SpringFloatSpec(1f, stiffness) }.message)
    }
}
