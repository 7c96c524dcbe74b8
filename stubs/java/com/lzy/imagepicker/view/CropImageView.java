// Stand-in for the lzy ImagePicker library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package com.lzy.imagepicker.view;

public class CropImageView {

    /** 裁剪框的形状 */
    public enum Style {
        RECTANGLE
    }
}
