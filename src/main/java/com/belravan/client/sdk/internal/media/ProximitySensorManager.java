/*
 * Turns proximity sensor readings into NEAR or FAR changes and calls the listener only when the
 * state flips. enable registers for readings and disable unregisters them; a disable that asks to
 * wait while NEAR is held back until the next FAR reading turns the sensor off.
 */
package com.belravan.client.sdk.internal.media;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the proximity sensor while enabled and tells the listener when something comes near the
 * screen or goes away.
 */
public class ProximitySensorManager implements SensorEventListener {

    public enum State {
        NEAR, FAR
    }

    public interface Listener {
        void onNear();

        void onFar();
    }

    private final SensorManager sensorManager;
    private final Sensor sensor;
    private final Listener listener;
    /**
     * Starts as FAR, so a FAR first reading is not reported.
     */
    private State state = State.FAR;
    private boolean enabled;
    private boolean disableOnFar;

    public ProximitySensorManager(Context context, Listener listener) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Null when there is no sensor service or no proximity sensor; enable then does nothing.
        this.sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) : null;
        this.listener = listener;
    }

    public boolean hasProximitySensorAvailable() {
        return sensor != null;
    }

    public synchronized State proximityState() {
        return state;
    }

    public synchronized void enable() {
        disableOnFar = false;
        if (sensor != null && !enabled) {
            // enabled is true only if the registration succeeded.
            enabled = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * With waitForFarState the sensor keeps running until the next far reading.
     */
    public synchronized void disable(boolean waitForFarState) {
        // Deferring keeps the sensor running until the object moves away, so the final onFar still
        // arrives.
        if (waitForFarState && state == State.NEAR) {
            disableOnFar = true;
        } else if (enabled) {
            sensorManager.unregisterListener(this);
            enabled = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The threshold is the smaller of the sensor's maximum range and 5: with a range of 8, a
        // reading of 0 is NEAR and 8 is FAR; with a binary sensor of range 1, a reading of 1 is
        // FAR.
        State newState = event.values[0] < Math.min(event.sensor.getMaximumRange(), 5f) ? State.NEAR : State.FAR;
        synchronized (this) {
            if (newState == state) {
                return;
            }
            state = newState;
            // Runs inside the lock; Java monitors are reentrant, so the synchronized disable does
            // not block.
            if (newState == State.FAR && disableOnFar) {
                disable(false);
            }
        }
        // The listener is called outside the lock, after the new state is stored.
        if (newState == State.NEAR) {
            listener.onNear();
        } else {
            listener.onFar();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
