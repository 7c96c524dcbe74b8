// Stand-in for the lzy ImagePicker library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
