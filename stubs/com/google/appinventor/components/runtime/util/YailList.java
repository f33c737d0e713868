// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

/** A list as the blocks see it. */
public class YailList extends ArrayList<Object> {
    public static YailList makeList(List<?> items) {
        YailList list = new YailList();
        list.addAll(items);
        return list;
    }
}
