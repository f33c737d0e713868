// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.annotations;

public @interface SimpleProperty {
}
