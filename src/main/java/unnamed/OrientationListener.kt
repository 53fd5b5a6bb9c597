/*
 * Turns rotation-vector readings into a live yaw, pitch and roll, and ties the listener's
 * registration to a lifecycle. SensorObserver registers on RESUMED and unregisters on any other
 * state. It clears the shared calibrated flag before each registration, so the first reading after
 * that sets a new yaw origin. SensorDisposer removes the observer and unregisters the listener.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.jvm.internal.Ref

/**
 * Turns rotation-vector readings into yaw, pitch and roll (radians) for the item. The yaw is
 * relative to the heading of the first reading since registering, which azimuth keeps.
 */
class OrientationListener(
    private val r: FloatArray,
    private val values: FloatArray,
    private val calibrated: Ref.BooleanRef,
    private val yaw: Ref.FloatRef,
    private val pitch: Ref.FloatRef,
    private val roll: Ref.FloatRef,
    private val azimuth: Ref.FloatRef,
    private val item: StateHolder,
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        // getRotationMatrixFromVector fills r from the event's vector, and getOrientation writes
        // azimuth, pitch and roll into values.
        SensorManager.getRotationMatrixFromVector(r, event.values)
        SensorManager.getOrientation(r, values)
        // Records the first reading's azimuth as the origin, so the yaw starts at zero; for
        // example, an origin of 0.5 and a later 1.2 give a yaw of 0.7.
        if (!calibrated.element) {
            azimuth.element = values[0]
            calibrated.element = true
        }
        yaw.element = values[0] - azimuth.element
        pitch.element = values[1]
        roll.element = values[2]
        // A new array is made for each reading, so the holder never shares the values buffer that
        // the next reading overwrites.
        item.value = floatArrayOf(yaw.element, pitch.element, roll.element)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

/** Keeps the listener registered only while the lifecycle is RESUMED. */
class SensorObserver(
    private val registered: Ref.BooleanRef,
    private val manager: SensorManager,
    private val listener: OrientationListener,
    private val sensor: Sensor,
    private val calibrated: Ref.BooleanRef,
) : LifecycleObserver {
    override fun onStateChanged(lifecycle: LifecycleRegistry, state: LifecycleState) {
        if (state == LifecycleState.RESUMED && !registered.element) {
            calibrated.element = false
            // registerListener returns false on failure, which leaves registered false so that the
            // next RESUMED tries again.
            registered.element = manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME)
        } else if (state != LifecycleState.RESUMED && registered.element) {
            manager.unregisterListener(listener)
            registered.element = false
        }
    }
}

/**
 * Removes the observer before unregistering, so that no later RESUMED can register the listener
 * again.
 */
class SensorDisposer(
    private val lifecycle: LifecycleRegistry,
    private val observer: SensorObserver,
    private val registered: Ref.BooleanRef,
    private val manager: SensorManager,
    private val listener: OrientationListener,
    private val calibrated: Ref.BooleanRef,
) : DisposableScope.Result {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        manager.unregisterListener(listener)
        registered.element = false
    }
}
