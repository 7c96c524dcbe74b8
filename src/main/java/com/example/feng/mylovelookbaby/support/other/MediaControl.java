/*
 * Bridges a VlcVideoView to Android's MediaController and shows the player's events in a TextView.
 * The controller built in the constructor calls back into this object for play, pause, seek and
 * progress, and each call goes straight to the player. The VLC listener events update the text and
 * its visibility. The host gets the bar through getController, and this class does not register
 * itself as the player's listener.
 */
package com.example.feng.mylovelookbaby.support.other;

import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;

import org.videolan.vlc.VlcVideoView;
import org.videolan.vlc.listener.MediaListenerEvent;

/**
 * 播放器监控：控制播放器，并在info中显示加载、缓冲、结束、出错等状态
 */
public class MediaControl implements MediaController.MediaPlayerControl, MediaListenerEvent {
    private VlcVideoView player;//播放器
    private TextView info;//状态信息
    private MediaController controller;//播放控制条

    public MediaControl(VlcVideoView player, TextView info) {
        this.player = player;
        this.info = info;
        controller = new MediaController(player.getContext());
        // The controller is given this object as its player and the video view as its anchor
        // before anyone can show it.
        controller.setMediaPlayer(this);
        controller.setAnchorView(player);
    }

    /**
     * 获取播放控制条
     */
    public MediaController getController() {
        return controller;
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public int getDuration() {
        // Narrowed to int because MediaPlayerControl works with int positions.
        return (int) player.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return (int) player.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        player.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return player.getBufferPercentage();
    }

    @Override
    public boolean canPause() {
        // Pausing is offered only once the player reports it is prepared, whereas seeking in
        // either direction is always reported as allowed.
        return player.isPrepare();
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // Returns 0, so no audio session is exposed.
        return 0;
    }

    /**
     * 缓冲事件
     *
     * @param bufferPercent 缓冲进度
     * @param isPlaying     true 展示  false 缓冲完成后调用
     */
    @Override
    public void eventBuffing(float bufferPercent, boolean isPlaying) {
        // While buffering, the percentage is truncated, so 57.8 shows as "缓冲57%". When buffering
        // ends, the text is reset and hidden.
        if (isPlaying) {
            info.setVisibility(View.VISIBLE);
            info.setText("缓冲" + (int) bufferPercent + "%");
        } else {
            info.setText("播放中");
            info.setVisibility(View.GONE);
        }
    }

    /**
     * 播放状态
     *
     * @param playIng true 播放  false 暂停
     */
    @Override
    public void eventPlay(boolean playIng) {

    }

    /**
     * 初始化事件
     *
     * @param init true 正在初始化 false 初始化完毕
     */
    @Override
    public void eventPlayInit(boolean init) {
        // Only the start of initialization shows "加载中"; the end leaves the text to later events
        // such as buffering.
        if (init) {
            info.setVisibility(View.VISIBLE);
            info.setText("加载中");
        }
    }

    /**
     * 停止事件
     *
     * @param finishPlayer true 显示播放错误  false 显示播放结束
     */
    @Override
    public void eventStop(boolean finishPlayer) {
        info.setVisibility(View.VISIBLE);
        info.setText(finishPlayer ? "播放错误" : "播放结束");
    }

    /**
     * 出错事件
     *
     * @param errorCode  错误code - 1 视频解析错误 - 2 播放结束
     * @param videoError true 是播放失败  false 不是播放失败
     */
    @Override
    public void eventError(int errorCode, boolean videoError) {
        // Codes other than 1 and 2 are ignored, and videoError is not consulted.
        switch (errorCode) {
            case 1:
                info.setVisibility(View.VISIBLE);
                info.setText("无法解析视频，请重试");
                break;
            case 2:
                info.setVisibility(View.VISIBLE);
                info.setText("播放结束");
                break;
        }
    }
}
