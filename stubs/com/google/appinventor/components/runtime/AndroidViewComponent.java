// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

/**
 * A component shown by a view in its container's layout. Sizes are in dp, -1 is automatic and -2
 * fills the parent; along the parent's direction, filling takes the room that siblings leave.
 */
public abstract class AndroidViewComponent implements Component {
    private final View view;
    private final Form form;

    protected AndroidViewComponent(ComponentContainer container, View view) {
        this.view = view;
        form = container.$form();
        container.$add(this);
    }

    public View getView() {
        return view;
    }

    public int Width() {
        return Math.round(view.getWidth() / density());
    }

    public void Width(int width) {
        size(true, width, Math.round(width * density()));
    }

    public void Height(int height) {
        size(false, height, Math.round(height * density()));
    }

    /**
     * A percent of the screen's width; one outside 0..100 leaves the width as it was and raises
     * ErrorOccurred on the screen.
     */
    public void WidthPercent(int percent) {
        if (percent >= 0 && percent <= 100) {
            size(true, 0, view.getResources().getDisplayMetrics().widthPixels * percent / 100);
        } else {
            form.dispatchEvent(this, "ErrorOccurred", "WidthPercent", percent);
        }
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private void size(boolean width, int value, int pixels) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        boolean along = ((LinearLayout) view.getParent()).getOrientation()
                == (width ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        int px = value == -1 ? LinearLayout.LayoutParams.WRAP_CONTENT
                : value == -2 ? (along ? 0 : LinearLayout.LayoutParams.MATCH_PARENT) : pixels;
        if (width) {
            params.width = px;
        } else {
            params.height = px;
        }
        if (along) {
            params.weight = value == -2 ? 1 : 0;
        }
        view.setLayoutParams(params);
    }
}
