// Stand-in for the VLC video view library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source. No native code.
// A TextureView that plays the path with the platform MediaPlayer on its surface and reports the player's
// states through MediaListenerEvent: eventPlayInit(true) on open, eventPlayInit(false) + eventPlay(true) +
// eventBuffing(100, false) once prepared, eventBuffing(p, true) while buffering, eventError(1, true) +
// eventStop(true) on failure, eventError(2, false) + eventStop(false) at the end.
package org.videolan.vlc;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import org.videolan.vlc.listener.MediaListenerEvent;

public class VlcVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer mediaPlayer;
    private MediaListenerEvent listener;
    private Surface surface;
    private boolean prepared;
    private int bufferPercentage;

    public VlcVideoView(Context context) {
        this(context, null);
    }

    public VlcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setMediaListenerEvent(MediaListenerEvent listener) {
        this.listener = listener;
    }

    public void startPlay(String path) {
        release();
        mediaPlayer = new MediaPlayer();
        if (surface != null) mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (listener == null) return;
            listener.eventPlayInit(false);
            listener.eventPlay(true);
            listener.eventBuffing(100, false);
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (listener == null) return false;
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) listener.eventBuffing(bufferPercentage, true);
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) listener.eventBuffing(100, false);
            return false;
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onError();
            return true;
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener == null) return;
            listener.eventError(2, false);
            listener.eventStop(false);
        });
        if (listener != null) listener.eventPlayInit(true);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError();
        }
    }

    private void onError() {
        prepared = false;
        if (listener == null) return;
        listener.eventError(1, true);
        listener.eventStop(true);
    }

    public void start() {
        if (!prepared) return;
        mediaPlayer.start();
        if (listener != null) listener.eventPlay(true);
    }

    public void pause() {
        if (!prepared) return;
        mediaPlayer.pause();
        if (listener != null) listener.eventPlay(false);
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(long position) {
        if (prepared) mediaPlayer.seekTo((int) position);
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public boolean isPrepare() {
        return prepared;
    }

    /** 停止播放并释放播放器，之后可再 startPlay */
    public void onStop() {
        release();
    }

    public void onDestory() {
        release();
        listener = null;
    }

    private void release() {
        prepared = false;
        bufferPercentage = 0;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
