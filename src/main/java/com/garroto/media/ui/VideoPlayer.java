/*
 * Hosts a texture view that renders video from a MediaPlayer, together with a waiting spinner and
 * an angle indicator. attachMediaPlayer and the surface-available callback can happen in either
 * order: whichever comes second hands the render surface to the player and starts it, and
 * destroying the surface stops and drops the player. Player info events switch between the spinner
 * and the angle view and bind a PhotoViewAttacher, whose pan position drives the angle indicator.
 * Orientation changes toggle window fullscreen, while texture size changes swap the render's video
 * size between its prepared size and a stretched size.
 */
package com.garroto.media.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garroto.media.MediaPlayer;
import com.garroto.media.R;
import com.garroto.media.widget.AngleView;
import com.garroto.media.widget.TSTextureView;
import com.garroto.media.widget.photoview.PhotoViewAttacher;

public class VideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener
{
    private static final String TAG = "VideoPlayer";

    private AngleView mAngleView;
    private ProgressBar mWaitting;

    private MediaPlayer mMediaPlayer;
    private TSTextureView mVideoRender;

    /**
     * Unstretched video size: set by onPrepared and saved again on the first landscape stretch,
     * then restored on return to portrait.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    private PhotoViewAttacher mAttacher;

    /**
     * View size captured on a landscape change, updated only when it differs from the last
     * capture.
     */
    private int mOrigWidth = 0;
    private int mOrigHeight = 0;

    /**
     * True while the render holds the stretched landscape size, so repeated landscape size changes
     * do not overwrite the saved unstretched size.
     */
    private boolean mStretched = false;

    /**
     * Does not inflate the layout or call initView, so mVideoRender and the other child fields
     * stay null; every method that touches them needs one of the attribute constructors.
     */
    public VideoPlayer(Context context)
    {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fl_video_player, this);
        initView();
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fl_video_player, this);
        initView();
    }

    /**
     * defStyleRes is not passed on; this delegates to the three-argument constructor, which
     * inflates the layout and calls initView.
     */
    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes)
    {
        this(context, attrs, defStyleAttr);    
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
    }
    
    /**
     * Must run after inflation, because the ids are looked up among this view's inflated children;
     * it also makes this view the render's SurfaceTextureListener.
     */
    public void initView()
    {
        mVideoRender = (TSTextureView) findViewById(R.id.tv_video_display);
        mVideoRender.setSurfaceTextureListener(this);
        mAngleView = (AngleView)findViewById(R.id.render_angle_view);
        mWaitting = (ProgressBar)findViewById(R.id.waiting);

    }
    
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
            int height)
    {
        Log.d(TAG, "onSurfaceTextureAvailable");
        
        // If no player is attached yet, nothing starts here; attachMediaPlayer will start it
        // later, because isAvailable will then be true.
        if (null != mMediaPlayer)
        {
            mMediaPlayer.setSurface(mVideoRender.getSurface());
            mMediaPlayer.start();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
            int height)
    {
       Log.d(TAG, "onSurfaceTextureSizeChanged");
       
       // Portrait restores the size saved by onPrepared or by the last landscape change. Landscape
       // saves the render's current video size, unless it is already stretched, and then
       // stretches it to the new texture size, so a later portrait change can restore it.
       if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
       {
           mVideoRender.setVideoSize(mVideoWidth, mVideoHeight);
           mStretched = false;
       }
       else
       {
           if (!mStretched)
           {
               mVideoHeight = mVideoRender.getVideoHeight();
               mVideoWidth = mVideoRender.getVideoWidth();
           }
           mVideoRender.setVideoSize(width, height);
           mStretched = true;
       }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
    {
        Log.d(TAG, "onSurfaceTextureDestroyed");
        
        // Stops the player before the surface goes away; returning true lets the TextureView
        // release the SurfaceTexture itself.
        unattachMediaPlayer();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface)
    {

    }
    
    public Surface getSurface()
    {
        return mVideoRender.getSurface();
    }
    
    /**
     * A TextureView keeps a single listener, so this replaces this view and its callbacks no
     * longer run: surface availability will not start the player, and surface destruction will not
     * stop it.
     */
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener)
    {
        mVideoRender.setSurfaceTextureListener(listener);   
    }
    
    public void setWaittingVisibility(int visibility)
    {
        mWaitting.setVisibility(visibility); 
    }

    public void setAngleViewVisibility(int visibility)
    {
        mAngleView.setVisibility(visibility); 
    }
    
    /**
     * Expects a non-null player. Each call registers new listener instances on it. When the
     * texture is not yet available, starting is deferred to onSurfaceTextureAvailable.
     */
    public void attachMediaPlayer(MediaPlayer mediaPlayer)
    {
        mMediaPlayer = mediaPlayer;
        
        mMediaPlayer.registerInfoListener(new MyInfoListener());
        mMediaPlayer.registerCompletionListener(new MyCompletionListener());
        mMediaPlayer.registerVideoSizeChangedListener(new MyVideoSizeChangedListener());
        mMediaPlayer.registerErrorListener(new MyErrorListener());
        mMediaPlayer.registerPreparedListener(new MyPreparedListener());
        
        if (mVideoRender.isAvailable())
        {
            mMediaPlayer.setSurface(mVideoRender.getSurface());
            mMediaPlayer.start();
        }
        
    }
    
    /**
     * Safe to call with nothing attached. The null reference keeps later surface callbacks from
     * starting a stopped player.
     */
    public void unattachMediaPlayer()
    {
        if (null != mMediaPlayer)
        {
            mMediaPlayer.stop();
        }
        mMediaPlayer = null;
    }
    
    public void setScaleMode(int scaleMode)
    {
        mVideoRender.setScaleMode(scaleMode);
    }
    
    /**
     * Returns 1 once the render reports a positive drawing width and height, otherwise 0.
     */
    public int getReadWithandHeight()
    {
        if (mVideoRender.getDrawingWidth() > 0 && mVideoRender.getDrawingHeight() > 0)
        {
            return 1;
        }
        
        return 0;
    }
    
    /**
     * Copies the current frame into a new ARGB_8888 bitmap sized to the render's drawing size,
     * which the caller then owns; returns null while either dimension is zero or less.
     */
    public Bitmap getSurfaceBitmap()
    {
        if (mVideoRender.getDrawingWidth() > 0 && mVideoRender.getDrawingHeight() > 0)
        {
            Bitmap bmTemp = Bitmap.createBitmap(mVideoRender.getDrawingWidth(), 
                                                mVideoRender.getDrawingHeight(), 
                                                Bitmap.Config.ARGB_8888);
            mVideoRender.getBitmap(bmTemp);
            return bmTemp;
        }
        
        return null;
    }
    
    private class MyPreparedListener implements MediaPlayer.OnPreparedListener
    {

        @Override
        public void onPrepared(MediaPlayer mp)
        {
            Log.d(TAG, "onPrepared...... " + mp.getVideoWidth() + "x" + mp.getVideoHeight());
            // Applies the decoder's size to the render and keeps a copy, which a later portrait
            // size change restores.
            mVideoRender.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
        }
    }
    
    private class MyErrorListener implements MediaPlayer.OnErrorListener
    {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra)
        {
            Log.d(TAG, "onError......");
            // Stops and drops the player, hides both overlays and cleans up the zoom attacher;
            // returning false passes the error on unhandled.
            if (null != mMediaPlayer)
            {
                mMediaPlayer.stop();
                mMediaPlayer = null;
            }
            setAngleViewVisibility(View.INVISIBLE);
            setWaittingVisibility(View.INVISIBLE);
            unbindViewAttacher();
            return false;
        }
    }
    
    private class MyVideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener
    {

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height)
        {
            Log.d(TAG, "onVideoSizeChanged......");
        }
    }
    
    private class MyCompletionListener implements MediaPlayer.OnCompletionListener
    {

        @Override
        public void onCompletion(MediaPlayer mp)
        {
            Log.d(TAG, "onCompletion......");
        }
    }
    
    private class MyInfoListener implements MediaPlayer.OnInfoListener
    {

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra)
        {
            Log.d(TAG, "onInfo......");
            // Code 3 hides the spinner, shows the angle view and binds a fresh zoom attacher; code
            // 4 swaps back to the spinner. Other codes are only logged.
            if(what == 3)
            {
                setWaittingVisibility(View.INVISIBLE);
                setAngleViewVisibility(View.VISIBLE);
                bindViewAttacher();
            }
            else if(what == 4)
            {
                setAngleViewVisibility(View.INVISIBLE);
                setWaittingVisibility(View.VISIBLE);
            }
          
            return true;
        }
    }
       
    /**
     * Cleans up any previous attacher first, so only one attacher is attached to the render.
     */
    private void bindViewAttacher()
    {
        unbindViewAttacher();
        mAttacher = new PhotoViewAttacher(mVideoRender);
        mAttacher.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener()
        {
            @Override
            public void onMatrixChanged(RectF rect)
            {
                View view = mVideoRender;
                // margin is the extra width of the zoomed content beyond the view. progress is the
                // offset of the content centre from the view centre, scaled to margin. Example:
                // view width 1000 at left 0, rect width 2000 at left 0 gives margin 1000, pivot
                // 500, centre 1000 and progress 50, so the angle view gets -50. A centred rect at
                // left -500 gives 0.
                float margin = rect.width() - view.getWidth();
                float pivot = 0.5f * view.getWidth() + view.getLeft();
                float angle = 0.5f * rect.width() + rect.left;
                float progress = (angle - pivot) * 100 / margin;

                mAngleView.setCurrentProgress(-(int) progress);
            }
        });

        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener()
        {
            @Override
            public void onPhotoTap(View view, float x, float y)
            {

            }
        });

        mAttacher.setMaximumScale(5.f);

        // False only when mVideoRender is null, since the field is already typed TSTextureView.
        if (mVideoRender instanceof TSTextureView)
        {
            mVideoRender.setAttacher(mAttacher);
        }
    }
    
    private void unbindViewAttacher()
    {
        
        // Also returns the angle indicator to 0, so it does not keep showing the last pan offset.
        if (mAttacher != null)
        {
            mAttacher.cleanup();
            mAngleView.setCurrentProgress(0);
        }
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // getContext() must be an Activity, because of the window casts below.
        final boolean isLandscape = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (isLandscape)
        {
            // Records the view size as it stands when the landscape change arrives.
            if (mOrigHeight != getHeight() || mOrigWidth != getWidth())
            {
                mOrigWidth = getWidth();
                mOrigHeight = getHeight();
            }
            ((Activity)getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } 
        else
        {
            ((Activity)getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        // Both orientations write MATCH_PARENT into the existing LayoutParams object.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (isLandscape)
        { 
            lp.height = LayoutParams.MATCH_PARENT;
            lp.width = LayoutParams.MATCH_PARENT;
        } else {
            lp.height = LayoutParams.MATCH_PARENT;
            lp.width = LayoutParams.MATCH_PARENT;
        }
    }
    
    
}
