// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.runtime;

/** Shown by no caller: the slider only keeps a field of this type. */
public class Label {
}
