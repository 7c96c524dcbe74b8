// Stand-in for the camera SDK's video renderer (not in the first commit): RtspPlayActivity, its only user, is
// opened by nothing, and the decoder stand-in (com.symera.RtspH264Decoder) yields no frames, so nothing is drawn.
// It keeps only what MyVideoView and RtspPlayActivity call.
package com.symera.video;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyGLRenderer implements GLSurfaceView.Renderer {

    public MyGLRenderer(GLSurfaceView surface) {
    }

    public void setVideoFull(boolean isFull) {
    }

    public void update(int w, int h) {
    }

    public void update(byte[] ydata, int yLen, byte[] udata, int uLen, byte[] vdata, int vLen) {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
