/*
 * A GLSurfaceView built from layout attributes, adding nothing to the base class.
 */
package com.symera.video;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * 视频显示用的 GLSurfaceView, 渲染器为 {@link MyGLRenderer}
 */
public class MyGLSurfaceView extends GLSurfaceView {

    public MyGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
