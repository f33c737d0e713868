// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.runtime;

/** A part of an app that its blocks can use. */
public interface Component {
}
