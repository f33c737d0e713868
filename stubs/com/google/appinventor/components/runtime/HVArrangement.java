// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;

/** An arrangement: a LinearLayout in one direction, itself a container. */
public class HVArrangement extends AndroidViewComponent implements ComponentContainer {
    private final ComponentContainer container;

    protected HVArrangement(ComponentContainer container, int orientation) {
        super(container, new LinearLayout(container.$context()));
        this.container = container;
        layout().setOrientation(orientation);
    }

    private LinearLayout layout() {
        return (LinearLayout) getView();
    }

    /** 1 left, 2 right, 3 center. */
    public void AlignHorizontal(int alignment) {
        // Any value but 1 or 2 gives center here, and bottom in AlignVertical; App Inventor
        // instead rejects values outside 1..3 with an error event.
        layout().setHorizontalGravity(alignment == 1 ? Gravity.LEFT
                : alignment == 2 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
    }

    /** 1 top, 2 center, 3 bottom. */
    public void AlignVertical(int alignment) {
        layout().setVerticalGravity(alignment == 1 ? Gravity.TOP
                : alignment == 2 ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM);
    }

    public void BackgroundColor(int argb) {
        getView().setBackgroundColor(argb);
    }

    @Override
    public Activity $context() {
        return container.$context();
    }

    @Override
    public Form $form() {
        return container.$form();
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout().addView(component.getView(), new LinearLayout.LayoutParams(-2, -2));
    }
}
