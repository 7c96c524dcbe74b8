package com.symera.video;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 用 OpenGL ES 2.0 绘制 YUV420P (I420) 视频帧: Y、U、V 各一张亮度纹理, 在片元着色器里转为 RGB
 */
public class MyGLRenderer implements GLSurfaceView.Renderer {
    private static final String TAG = "MyGLRenderer";

    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}\n";

    // BT.601 视频范围 YUV 转 RGB
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform sampler2D tex_y;\n" +
            "uniform sampler2D tex_u;\n" +
            "uniform sampler2D tex_v;\n" +
            "void main() {\n" +
            "  float y = 1.164 * (texture2D(tex_y, vTexCoord).r - 0.0625);\n" +
            "  float u = texture2D(tex_u, vTexCoord).r - 0.5;\n" +
            "  float v = texture2D(tex_v, vTexCoord).r - 0.5;\n" +
            "  gl_FragColor = vec4(y + 1.596 * v, y - 0.392 * u - 0.813 * v, y + 2.017 * u, 1.0);\n" +
            "}\n";

    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    // 纹理第 0 行是图像顶部, 所以 t 轴上下翻转
    private static final float[] TEX_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private GLSurfaceView mTargetSurface;
    private boolean bVideoFull = false;

    private int mProgram;
    private int mPositionHandle;
    private int mTexCoordHandle;
    private final int[] mTextures = new int[3];
    private FloatBuffer mVertexBuffer;
    private FloatBuffer mTexCoordBuffer;

    private int mSurfaceWidth, mSurfaceHeight;
    private int mVideoWidth, mVideoHeight;
    private ByteBuffer mY, mU, mV;
    private boolean bHasFrame = false;

    public MyGLRenderer(GLSurfaceView surface) {
        mTargetSurface = surface;
        mVertexBuffer = floatBuffer(VERTICES);
        mTexCoordBuffer = floatBuffer(TEX_COORDS);
    }

    /**
     * @param isFull true 铺满整个控件, false 保持视频宽高比居中
     */
    public void setVideoFull(boolean isFull) {
        bVideoFull = isFull;
    }

    /**
     * 按视频尺寸分配 Y、U、V 缓冲
     */
    public void update(int w, int h) {
        synchronized (this) {
            if (w > 0 && h > 0 && (w != mVideoWidth || h != mVideoHeight)) {
                mVideoWidth = w;
                mVideoHeight = h;
                mY = ByteBuffer.allocateDirect(w * h);
                mU = ByteBuffer.allocateDirect(w * h / 4);
                mV = ByteBuffer.allocateDirect(w * h / 4);
                bHasFrame = false;
            }
        }
    }

    /**
     * 拷贝一帧 YUV 数据并请求重绘
     */
    public void update(byte[] ydata, int yLen, byte[] udata, int uLen, byte[] vdata, int vLen) {
        synchronized (this) {
            if (mY == null || yLen > mY.capacity() || uLen > mU.capacity() || vLen > mV.capacity()) {
                return;
            }
            mY.clear();
            mY.put(ydata, 0, yLen).position(0);
            mU.clear();
            mU.put(udata, 0, uLen).position(0);
            mV.clear();
            mV.put(vdata, 0, vLen).position(0);
            bHasFrame = true;
        }
        mTargetSurface.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mProgram = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        mTexCoordHandle = GLES20.glGetAttribLocation(mProgram, "aTexCoord");

        GLES20.glGenTextures(3, mTextures, 0);
        for (int tex : mTextures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        synchronized (this) {
            if (!bHasFrame) {
                return;
            }
            setViewport();
            GLES20.glUseProgram(mProgram);
            uploadTexture(0, "tex_y", mY, mVideoWidth, mVideoHeight);
            uploadTexture(1, "tex_u", mU, mVideoWidth / 2, mVideoHeight / 2);
            uploadTexture(2, "tex_v", mV, mVideoWidth / 2, mVideoHeight / 2);
        }
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 8, mVertexBuffer);
        GLES20.glEnableVertexAttribArray(mTexCoordHandle);
        GLES20.glVertexAttribPointer(mTexCoordHandle, 2, GLES20.GL_FLOAT, false, 8, mTexCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mTexCoordHandle);
    }

    /**
     * 非全屏时按视频宽高比居中显示
     */
    private void setViewport() {
        if (bVideoFull || mSurfaceWidth * mVideoHeight == mSurfaceHeight * mVideoWidth) {
            return;
        }
        if (mSurfaceWidth * mVideoHeight > mSurfaceHeight * mVideoWidth) {
            int w = mSurfaceHeight * mVideoWidth / mVideoHeight;
            GLES20.glViewport((mSurfaceWidth - w) / 2, 0, w, mSurfaceHeight);
        } else {
            int h = mSurfaceWidth * mVideoHeight / mVideoWidth;
            GLES20.glViewport(0, (mSurfaceHeight - h) / 2, mSurfaceWidth, h);
        }
    }

    private void uploadTexture(int unit, String name, ByteBuffer data, int w, int h) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[unit]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, name), unit);
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "loadShader: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    private static int createProgram(String vertex, String fragment) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertex));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] == 0) {
            Log.e(TAG, "createProgram: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
