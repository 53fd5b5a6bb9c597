// Stand-ins for Compose's animation internals: float animation spec, spring solver, their helpers, the no-edge spec.
package unnamed

import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

interface AnimationSpec {
    fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun getEndVelocity(startValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun getDurationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long
}

/** Damped spring toward [finalPosition] with stiffness naturalFreq². */
class SpringSimulation {
    @JvmField var finalPosition = 0f
    /**
     * These two fields are set directly with no checks and start at zero, whereas Compose's
     * SpringSimulation starts at a very low stiffness with no-bounce damping and rejects a
     * stiffness that is not positive or a damping ratio below zero.
     */
    @JvmField var naturalFreq = 0.0
    @JvmField var dampingRatio = 0f

    /** Value and velocity [millis] after (value, velocity), as float bits: value high, velocity low. */
    fun updateValues(value: Float, velocity: Float, millis: Long): Long {
        val t = millis / 1000.0
        val w = naturalFreq
        val z = dampingRatio.toDouble()
        val x0 = (value - finalPosition).toDouble()
        val v0 = velocity.toDouble()
        val x: Double
        val v: Double
        if (z > 1) {
            val d = w * sqrt(z * z - 1)
            val r1 = -z * w + d
            val r2 = -z * w - d
            val c2 = (r1 * x0 - v0) / (r1 - r2)
            val c1 = x0 - c2
            x = c1 * exp(r1 * t) + c2 * exp(r2 * t)
            v = c1 * r1 * exp(r1 * t) + c2 * r2 * exp(r2 * t)
        } else if (z == 1.0) {
            val c2 = v0 + w * x0
            x = (x0 + c2 * t) * exp(-w * t)
            v = (c2 - w * (x0 + c2 * t)) * exp(-w * t)
        } else {
            val r = -z * w
            val wd = w * sqrt(1 - z * z)
            val s = CommonUtils.springCoefficient(r, x0, v0, wd)
            val c = cos(wd * t)
            val sn = sin(wd * t)
            x = exp(r * t) * (x0 * c + s * sn)
            v = exp(r * t) * ((r * x0 + s * wd) * c + (r * s - x0 * wd) * sn)
        }
        return Offsets.pack((x + finalPosition).toFloat(), v.toFloat())
    }
}

object CommonUtils {
    /** Sine coefficient of the underdamped solution e^(r·t)·(p0·cos(w·t) + c·sin(w·t)). */
    @JvmStatic fun springCoefficient(r: Double, p0: Double, v0: Double, w: Double) = (v0 - r * p0) / w
    @JvmStatic fun concat(first: String, second: Int) = first + second
}

class NoneSpec(i: Int, atStart: Boolean, atEnd: Boolean) : EdgeSpec(i, atStart, atEnd)
