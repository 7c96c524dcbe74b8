package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.AddClassActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.ClassControlListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.DeviceListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity;

import org.junit.Test;

public class UnopenedScreensTest extends AppDriver {

    /** 班级管理 → 添加 → 设备: tapping a camera in the picker opens the channel player on the stand-in's stream. */
    @Test
    public void cameraInPickerOpensChannelPlayer() {
        ClassControlListActivity list = openTile(loginAsPrincipal(), "班级管理", ClassControlListActivity.class);
        click(list.findViewById(R.id.add_btn));
        AddClassActivity add = next(list, AddClassActivity.class);
        click(add.findViewById(R.id.device_btn));
        DeviceListActivity cameras = next(add, DeviceListActivity.class);
        waitUntil(() -> texts(cameras).contains("大门"));
        clickText(cameras, "大门");

        VideoPlayActivity player = next(cameras, VideoPlayActivity.class);
        assertEquals("live://192.0.2.21:554?token=SC01-1-main", player.getIntent().getSerializableExtra("url"));
        assertEquals("大门", ((TextView) player.findViewById(R.id.title_tv)).getText().toString());
        waitUntil(() -> texts(player).contains("大一班教室"));
        assertTrue(texts(player).contains("操场(未开启)"));
    }
}
