// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** A screen or arrangement that components are created in. */
public interface ComponentContainer {
    Activity $context();

    Form $form();

    /** Puts a new child's view into this container's layout. */
    void $add(AndroidViewComponent component);
}
