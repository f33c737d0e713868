// Stand-in for App Inventor's runtime, written from this extension's callers only.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** An ImageView in its container. */
public class Image extends AndroidViewComponent {
    public Image(ComponentContainer container) {
        super(container, new ImageView(container.$context()));
    }

    /** Shows the image file at this path. */
    public void Picture(String path) {
        ((ImageView) getView()).setImageBitmap(BitmapFactory.decodeFile(path));
    }

    public void ScalePictureToFit(boolean scale) {
        ((ImageView) getView()).setScaleType(scale ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
    }
}
