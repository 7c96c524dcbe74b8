/*
 * Gives the danmaku engine a fresh, empty Danmakus on every parse, so playback starts with no
 * comments loaded.
 */
package com.example.feng.mylovelookbaby.support.other;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * 弹幕解析器
 * 视频广场的弹幕都来自评论接口，播放时逐条添加到弹幕中，所以这里只给出一个空的弹幕集合
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected IDanmakus parse() {
        return new Danmakus();
    }
}
