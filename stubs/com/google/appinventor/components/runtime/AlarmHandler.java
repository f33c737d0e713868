// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.runtime;

/** Called by a TimerInternal on each tick. */
public interface AlarmHandler {
    void alarm();
}
