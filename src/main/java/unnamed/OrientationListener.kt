package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Turns rotation-vector readings into yaw, pitch and roll (radians) for the item. The yaw is
 * relative to the heading of the first reading since registering, which azimuth keeps.
 */
class OrientationListener(
    private val r: FloatArray,
    private val values: FloatArray,
    private val calibrated: FloatCodec2,
    private val yaw: FloatBox,
    private val pitch: FloatBox,
    private val roll: FloatBox,
    private val azimuth: FloatBox,
    private val item: StateHolder,
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(r, event.values)
        SensorManager.getOrientation(r, values)
        if (!calibrated.value) {
            azimuth.value = values[0]
            calibrated.value = true
        }
        yaw.value = values[0] - azimuth.value
        pitch.value = values[1]
        roll.value = values[2]
        item.value = floatArrayOf(yaw.value, pitch.value, roll.value)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

/** Keeps the listener registered only while the lifecycle is RESUMED. */
class SensorObserver(
    private val registered: FloatCodec2,
    private val manager: SensorManager,
    private val listener: OrientationListener,
    private val sensor: Sensor,
    private val calibrated: FloatCodec2,
) : LifecycleObserver {
    override fun onStateChanged(lifecycle: LifecycleRegistry, state: LifecycleState) {
        if (state == LifecycleState.RESUMED && !registered.value) {
            calibrated.value = false
            registered.value = manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME)
        } else if (state != LifecycleState.RESUMED && registered.value) {
            manager.unregisterListener(listener)
            registered.value = false
        }
    }
}

class SensorDisposer(
    private val lifecycle: LifecycleRegistry,
    private val observer: SensorObserver,
    private val registered: FloatCodec2,
    private val manager: SensorManager,
    private val listener: OrientationListener,
    private val calibrated: FloatCodec2,
) : DisposableScope.Result {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        manager.unregisterListener(listener)
        registered.value = false
    }
}
