// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.runtime;

/** Hands a component's event to the screen that the component belongs to. */
public class EventDispatcher {
    public static void dispatchEvent(Component component, String eventName, Object... args) {
        ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
    }
}
