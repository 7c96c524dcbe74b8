// Stand-in for the lzy ImagePicker library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** 图片在设备上的绝对路径 */
    public String path;
}
