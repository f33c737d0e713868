// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.runtime.util;

import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.runtime.AlarmHandler;

/** While enabled, calls its handler's alarm() every interval ms on the main looper. */
public class TimerInternal implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AlarmHandler alarmHandler;
    private boolean enabled;
    private int interval;

    public TimerInternal(AlarmHandler alarmHandler, boolean enabled, int interval) {
        this.alarmHandler = alarmHandler;
        this.interval = interval;
        Enabled(enabled);
    }

    @Override
    public void run() {
        handler.postDelayed(this, interval);
        alarmHandler.alarm();
    }

    public int Interval() {
        return interval;
    }

    public void Interval(int interval) {
        this.interval = interval;
        Enabled(enabled);
    }

    public boolean Enabled() {
        return enabled;
    }

    public void Enabled(boolean enabled) {
        this.enabled = enabled;
        handler.removeCallbacks(this);
        if (enabled) {
            handler.postDelayed(this, interval);
        }
    }
}
