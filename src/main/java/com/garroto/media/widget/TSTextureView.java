/*
 * Shows video on a TextureView while combining two transforms: a base matrix from the video size,
 * view size and scale mode, and a user matrix from gesture zoom passed through setTransform.
 * updateBaseMatrix recomputes the base whenever the video size, mode or view size changes, and
 * applyMatrix hands base followed by user to the platform. getSurface returns a cached Surface
 * wrapping the current SurfaceTexture.
 */
package com.garroto.media.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.garroto.media.widget.photoview.PhotoViewAttacher;

/**
 * 视频显示控件: 按视频尺寸和缩放模式变换画面, 并叠加 {@link PhotoViewAttacher} 的手势缩放
 */
public class TSTextureView extends TextureView {

    /**
     * 拉伸铺满控件
     */
    public static final int SCALE_FILL = 0;
    /**
     * 保持宽高比铺满控件, 超出部分裁掉
     */
    public static final int SCALE_CROP = 1;
    /**
     * 保持宽高比完整显示, 居中
     */
    public static final int SCALE_FIT = 2;

    private int mVideoWidth;
    private int mVideoHeight;
    private int mScaleMode = SCALE_FILL;

    private Surface mSurface;
    private SurfaceTexture mSurfaceTexture;

    private PhotoViewAttacher mAttacher;
    /**
     * 缩放模式算出的基础变换, 和手势变换
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mUserMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();

    private int mDrawingWidth;
    private int mDrawingHeight;

    public TSTextureView(Context context) {
        super(context);
    }

    public TSTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TSTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当前 SurfaceTexture 对应的 Surface, 纹理还没创建时返回 null
     */
    public Surface getSurface() {
        SurfaceTexture texture = getSurfaceTexture();
        if (texture == null) {
            return null;
        }
        // A new Surface is made only when the texture changes, and the old one is released first.
        if (mSurface == null || mSurfaceTexture != texture) {
            if (mSurface != null) {
                mSurface.release();
            }
            mSurfaceTexture = texture;
            mSurface = new Surface(texture);
        }
        return mSurface;
    }

    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        updateBaseMatrix();
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public void setScaleMode(int scaleMode) {
        mScaleMode = scaleMode;
        updateBaseMatrix();
    }

    /**
     * 画面在控件中实际显示的宽度
     */
    public int getDrawingWidth() {
        return mDrawingWidth;
    }

    public int getDrawingHeight() {
        return mDrawingHeight;
    }

    /**
     * 绑定新的手势缩放, 画面先回到未缩放状态
     */
    public void setAttacher(PhotoViewAttacher attacher) {
        mAttacher = attacher;
        // Resetting the user matrix drops any zoom left by a previous attacher.
        mUserMatrix.reset();
        applyMatrix();
    }

    /**
     * 手势变换; 与缩放模式的基础变换叠加后生效
     */
    @Override
    public void setTransform(Matrix transform) {
        // Null clears the gestures, leaving only the scale-mode transform.
        if (transform == null) {
            mUserMatrix.reset();
        } else {
            mUserMatrix.set(transform);
        }
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        mBaseMatrix.reset();
        // Before layout, or before the video size is known, the base stays identity; onSizeChanged
        // recomputes it later.
        if (viewWidth <= 0 || viewHeight <= 0 || mVideoWidth <= 0 || mVideoHeight <= 0) {
            mDrawingWidth = viewWidth;
            mDrawingHeight = viewHeight;
            applyMatrix();
            return;
        }
        // TextureView 默认把画面拉伸到整个控件, 这里按比例把它缩回所需大小
        float drawWidth = viewWidth;
        float drawHeight = viewHeight;
        if (mScaleMode != SCALE_FILL) {
            // E.g. view 1080x1920 and video 1920x1080: FIT takes min(0.5625, 1.78), drawing
            // 1080x607.5, so the base scale is (1, about 0.316) about the centre; CROP takes 1.78,
            // drawing about 3413x1920.
            float scale = mScaleMode == SCALE_CROP
                    ? Math.max((float) viewWidth / mVideoWidth, (float) viewHeight / mVideoHeight)
                    : Math.min((float) viewWidth / mVideoWidth, (float) viewHeight / mVideoHeight);
            drawWidth = mVideoWidth * scale;
            drawHeight = mVideoHeight * scale;
            mBaseMatrix.setScale(drawWidth / viewWidth, drawHeight / viewHeight, viewWidth / 2f, viewHeight / 2f);
        }
        // Clamped to the view, so in the CROP example the reported drawing size is 1080x1920.
        mDrawingWidth = (int) Math.min(drawWidth, viewWidth);
        mDrawingHeight = (int) Math.min(drawHeight, viewHeight);
        applyMatrix();
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // postConcat applies the gesture matrix after the base, so zoom acts on the already fitted
        // picture.
        mDrawMatrix.postConcat(mUserMatrix);
        // Calling super avoids the override, which would overwrite the user matrix.
        super.setTransform(mDrawMatrix);
    }
}
