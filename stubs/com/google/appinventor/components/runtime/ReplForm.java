// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.runtime;

/** The companion's screen, which the extension tells apart from a built app's. */
public class ReplForm extends Form {
}
