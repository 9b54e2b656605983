/*
 * Watches accelerometer readings and counts those whose axis sum differs by more than 10 from a
 * stored reference. It calls the listener when three such readings arrive with gaps under 200 ms
 * and within 400 ms of the first. A reading that comes too late, or a fired shake, resets the
 * series and zeroes the reference.
 */
package com.weltevio.mybaby.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.weltevio.mybaby.callback.ShakeListener;

/*
 * Детектор встряхивания телефона на основе показаний
 * акселерометра.
 *
 */
public final class ShakeDetector
        implements SensorEventListener {
    private ShakeListener listener;
    private long firstShakeTime = 0L;
    private int shakeCount = 0;
    private float x1 = 0.0f;
    private float y1 = 0.0f;
    private float z1 = 0.0f;
    private long lastShakeTime;

    public final void setListener(ShakeListener l) {
        listener = l;
    }

    @Override
    public final void onSensorChanged(final SensorEvent evt) {
        // Expects an event with at least three values, one per axis.
        final float x = evt.values[0];
        final float y = evt.values[1];
        final float z = evt.values[2];
        final float threshold = 10.0f;
        // Compares sums rather than a vector length, so a change that adds to one axis and
        // subtracts equally from another scores zero.
        float speed =
                Math.abs(x + y + z - x1 - y1 - z1);

        if (speed > threshold) {
            long now = System.currentTimeMillis();
            if (firstShakeTime == 0L) {
                firstShakeTime = now;
                lastShakeTime = now;
            }
            long sinceLast = now - lastShakeTime;
            // For readings at 0, 150 and 300 ms, the first two return with counts 1 and 2; the
            // third has count 3 at 300 ms, so onShake runs and the series resets.
            if (sinceLast < 200L) {
                lastShakeTime = now;
                shakeCount = shakeCount + 1;
                x1 = x;
                y1 = y;
                z1 = z;
                long sinceFirst = now - firstShakeTime;
                // Серия ещё не набрала трёх толчков за 400 мс
                if (shakeCount < 3 || sinceFirst >= 400L) {
                    return;
                }
                // The listener is called without a check, so it must be set before any series can
                // complete.
                listener.onShake();
            }
            // Сброс серии после срабатывания или слишком долгой паузы
            firstShakeTime = 0L;
            shakeCount = 0;
            lastShakeTime = 0L;
            x1 = 0.0f;
            y1 = 0.0f;
            z1 = 0.0f;
        }
    }

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {}
}
