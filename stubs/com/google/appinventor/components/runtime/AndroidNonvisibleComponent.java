// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.runtime;

/** A component with no view of its own, tied to the screen that created it. */
public abstract class AndroidNonvisibleComponent {
    protected final Form form;

    protected AndroidNonvisibleComponent(Form form) {
        this.form = form;
    }
}
