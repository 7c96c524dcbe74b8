/*
 * Tests camera management as the principal and checks each action against both the screen and the
 * channel or video records in the server's Store. It covers the channel list and its status
 * labels, live view and camera switching, and turning streams off one at a time or all at once. It
 * also covers renaming through an input screen, assigning a camera to classes, and the replay
 * page: time range, rotation and publishing a clip. Two tests use whileTheServerIsBusy to leave a
 * screen before its stream address arrives. They then read the private player field to show that
 * nothing was started for the late address.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.NewVideoActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.ReplayActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoClassListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoContorlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoReplayFragment;
import com.garroto.media.ui.VideoPlayer;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import standin.Store;

public class DevicesTest extends AppDriver {

    private VideoContorlActivity openDevices() {
        VideoContorlActivity a = openTile(loginAsPrincipal(), "设备管理", VideoContorlActivity.class);
        // Waiting for 操场 ensures the channel list request has answered before a test reads or taps
        // rows.
        waitUntil(() -> texts(a).contains("操场"));
        return a;
    }

    private Store.Channel channel(int id) {
        return server.store().channel(id);
    }

    /** The list row (its RecyclerView child) showing this channel name under a view. */
    private static View row(View root, String name) {
        View v = findText(root, name);
        // Climbs until the parent is the RecyclerView, so the row's own buttons can be found under
        // it; the name must be shown inside a RecyclerView row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Holds the backend's answers while {@code steps} run, then lets them all arrive. */
    private void whileTheServerIsBusy(Runnable steps) {
        // The answers are held by keeping the store's monitor while steps runs on this thread.
        // After release, the wait for no running OkGo calls and idle let the replies arrive at
        // whatever screen is left.
        synchronized (server.store()) {
            steps.run();
        }
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** The player a screen holds (its mediaPlayer field). */
    private static Object playerOf(Activity screen) throws Exception {
        // getDeclaredField looks only at the screen's own class, so mediaPlayer must be declared
        // there, not inherited; setAccessible lets a private field be read.
        java.lang.reflect.Field field = screen.getClass().getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return field.get(screen);
    }

    @Test
    public void camerasAreListedAndAnOnlineOnePlaysLiveUntilTheStreamFails() {
        VideoContorlActivity a = openDevices();
        List<String> t = texts(a);
        assertTrue(t.contains("设备管理"));
        // Each status label comes just before its camera's name in the flattened texts, so this
        // slice fixes both the row order and each status: 大门 and 大一班教室 on, 操场 off.
        assertEquals(Arrays.asList("开启中", "大门", "开启中", "大一班教室", "关闭中", "操场"), t.subList(t.indexOf("开启中"), t.indexOf("操场") + 1));

        clickText(a, "操场");
        // An offline camera only shows a toast and starts no screen.
        assertEquals("设备不在线", toast());
        assertNull(shadowOf(a).getNextStartedActivity());

        clickText(a, "大门");
        NewVideoActivity live = next(a, NewVideoActivity.class);
        // The live screen gets the stream address of 大门 in its url extra; the test expects exactly
        // this string.
        assertEquals("live://192.0.2.21:554?token=SC01-1-main", live.getIntent().getStringExtra("url"));
        // The live screen lists every camera for switching, marking the closed 操场 with (未开启).
        waitUntil(() -> texts(live).containsAll(Arrays.asList("大门", "大一班教室", "操场(未开启)")));
        // the system hands the player its surface; the camera can't be reached, so the player drops to its error state
        VideoPlayer player = live.findViewById(R.id.vp_player);
        TextureView display = player.findViewById(R.id.tv_video_display);
        // The TextureView's listener is called by hand with a new SurfaceTexture, in place of the
        // system supplying a surface, so the player starts.
        display.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 360, 270);
        // The waiting view going away while the render view stays hidden marks the player's error
        // state rather than playback.
        waitUntil(() -> player.findViewById(R.id.waiting).getVisibility() != View.VISIBLE);
        assertFalse(player.findViewById(R.id.render_angle_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingLiveViewBeforeTheNextCamerasAddressArrivesStartsNoPlayer() throws Exception {
        VideoContorlActivity a = openDevices();
        clickText(a, "大门");
        NewVideoActivity live = next(a, NewVideoActivity.class);
        waitUntil(() -> texts(live).contains("大一班教室"));
        // The player of 大门 is kept so that after leaving, the field can be shown to still hold it
        // rather than one for 大一班教室.
        Object gatePlayer = playerOf(live);
        whileTheServerIsBusy(() -> {
            // Switching to the next camera and pressing back both happen before the address reply,
            // which is only released after the block.
            clickText(live, "大一班教室");
            click(live.findViewById(R.id.back_btn));
        });
        assertTrue(live.isFinishing());
        assertSame(gatePlayer, playerOf(live));
    }

    @Test
    public void switchingStreamsOffIsStoredAndShown() {
        VideoContorlActivity a = openDevices();
        // set_open_btn toggles this camera; 大门 was on, so it is stored as status 2 and its row
        // shows 关闭中.
        click(row(a.getWindow().getDecorView(), "大门").findViewById(R.id.set_open_btn));
        waitUntil(() -> "修改成功".equals(toast()));
        assertEquals(2, channel(50).status);
        assertEquals("关闭中", ((TextView) row(a.getWindow().getDecorView(), "大门").findViewById(R.id.status_tv)).getText().toString());

        // 全部开关 must turn 51 off and leave no 开启中 on screen, while channel 53 is expected to stay
        // at 1.
        clickText(a, "全部开关");
        waitUntil(() -> channel(51).status == 2 && !texts(a).contains("开启中"));
        assertEquals(1, channel(53).status);
    }

    @Test
    public void renamingIsStoredAndATakenNameIsRefused() {
        VideoContorlActivity a = openDevices();
        click(row(a.getWindow().getDecorView(), "大门").findViewById(R.id.iv_edit_channel_name));
        // The edit icon starts InputActivity for a result; the test starts that screen from the
        // recorded intent and later delivers its result by hand.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        InputActivity input = (InputActivity) start(request.intent);
        assertTrue(texts(input).contains("修改名称"));
        EditText edit = input.findViewById(R.id.content_edit);
        assertEquals("大门", edit.getText().toString());

        edit.setText("");
        click(input.findViewById(R.id.send_btn));
        // An empty name is refused on the input screen with the error_input_empty text.
        assertTrue(texts(input).contains(input.getString(R.string.error_input_empty)));

        edit.setText("操场");
        click(input.findViewById(R.id.send_btn));
        // A refused name shows nothing to wait for, so the test lets 1.5 s of real time pass, then
        // checks that the screen stayed open and the stored name is unchanged.
        long replied = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > replied);
        assertFalse(input.isFinishing());
        assertEquals("大门", channel(50).channelName);

        edit.setText("前门");
        click(input.findViewById(R.id.send_btn));
        waitUntil(input::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("前门", channel(50).channelName);
        // Results aren't passed between these screens automatically, so the input screen's result
        // code and intent are handed to the list, which then shows the new name.
        shadowOf(a).receiveResult(request.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertTrue(texts(a).contains("前门"));
    }

    @Test
    public void aCameraGivenToTwoClassesIsStoredAndTickedNextTime() {
        VideoContorlActivity a = openDevices();
        click(row(a.getWindow().getDecorView(), "操场").findViewById(R.id.join_class_btn));
        VideoClassListActivity classes = next(a, VideoClassListActivity.class);
        waitUntil(() -> texts(classes).contains("小二班"));
        click(classes.findViewById(R.id.submit_btn));
        // Submitting with nothing ticked is refused with a toast.
        assertEquals("您没有选择任何班级", toast());

        clickText(classes, "大一班");
        clickText(classes, "小二班");
        click(classes.findViewById(R.id.submit_btn));
        waitUntil(classes::isFinishing);
        assertEquals("分配成功", toast());
        // Compared as sets, so the order of the stored class ids doesn't matter.
        assertEquals(new HashSet<>(Arrays.asList(20, 21)), new HashSet<>(channel(52).gradeIds));

        click(row(a.getWindow().getDecorView(), "操场").findViewById(R.id.join_class_btn));
        VideoClassListActivity again = next(a, VideoClassListActivity.class);
        waitUntil(() -> texts(again).contains("小二班"));
        // Reopening the picker must show both saved classes ticked.
        for (String name : new String[]{"大一班", "小二班"}) {
            assertTrue(name, ((CheckBox) row(again.getWindow().getDecorView(), name).findViewById(R.id.checkbox)).isChecked());
        }
    }

    /** Sets the open picker to this month, day, hour and minute of the current year and confirms it. */
    private void pick(int... values) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) findPickers(dialog.getWindow().getDecorView());
        int n = 0;
        // Values go to the NumberPickers in child order, skipping other children; pick(1, 1, 0,
        // 20) sets 1 January 00:20. values needs at least one entry per wheel.
        for (int i = 0; i < wheels.getChildCount(); i++) {
            if (wheels.getChildAt(i) instanceof NumberPicker) {
                ((NumberPicker) wheels.getChildAt(i)).setValue(values[n++]);
            }
        }
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static View findPickers(View v) {
        if (v instanceof NumberPicker) {
            // Returns the parent of the first NumberPicker found, taking all wheels to be siblings
            // in that container.
            return (View) v.getParent();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findPickers(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** On the replay page: the range from 1 January 00:00 to 00:20 this year, then the camera 大门. */
    private ReplayActivity openReplay(VideoContorlActivity a) {
        View page = fragment(a).getView();
        // The start is picked before the end, since an end is checked against the start.
        click(page.findViewById(R.id.start_time_btn));
        pick(1, 1, 0, 0);
        click(page.findViewById(R.id.stop_time_btn));
        pick(1, 1, 0, 20);
        click(row(page, "大门").findViewById(R.id.video_btn));
        return next(a, ReplayActivity.class);
    }

    /** Devices → 录像回放, once the camera 大门 is listed there. */
    private VideoContorlActivity openRecordings() {
        VideoContorlActivity a = openDevices();
        clickText(a, "录像回放");
        waitUntil(() -> findText(fragment(a).getView(), "大门") != null);
        return a;
    }

    private static VideoReplayFragment fragment(VideoContorlActivity a) {
        // The replay page is found by type among the screen's fragments; the test fails if the
        // 录像回放 tab hasn't added it.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoReplayFragment) {
                return (VideoReplayFragment) f;
            }
        }
        throw new AssertionError("no replay page");
    }

    @Test
    public void aRecordingPlaysForTheChosenRangeAndAnEndBeforeTheStartIsRefused() {
        VideoContorlActivity a = openRecordings();
        View page = fragment(a).getView();
        // With no times chosen, the missing end is reported first.
        click(row(page, "大门").findViewById(R.id.video_btn));
        assertEquals("结束时间还未选取", toast());
        click(page.findViewById(R.id.stop_time_btn));
        // An end of 1 January 00:00 is refused as not later than the start, and the end field
        // stays empty.
        pick(1, 1, 0, 0);
        assertEquals("结束时间应比开始时间晚", toast());
        assertEquals("", ((TextView) page.findViewById(R.id.stop_time_tv)).getText().toString());

        ReplayActivity replay = openReplay(a);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Both ends of the range are shown with the current year, in year:month:day time form.
        assertTrue(texts(replay).containsAll(Arrays.asList("录像回放", year + ":01:01 00:00:00", year + ":01:01 00:20:00")));
        // The pro view becoming GONE marks the end of loading, after which the screen must still
        // be open.
        waitUntil(() -> replay.findViewById(R.id.pro).getVisibility() == View.GONE);
        assertFalse(replay.isFinishing());
    }

    @Test
    public void turningTheRecordingSidewaysFillsTheScreenWithThePlayer() {
        VideoContorlActivity a = openRecordings();
        ReplayActivity replay = openReplay(a);
        View box = replay.findViewById(R.id.rl_player);
        turn(replay, "+land");
        // In landscape the player box takes the full height and the title is hidden. Back in
        // portrait the height is three quarters of the width, so a box 360 wide is 270 high.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, box.getLayoutParams().height);
        assertEquals(View.GONE, replay.findViewById(R.id.title_tv).getVisibility());
        turn(replay, "+port");
        assertEquals(box.getLayoutParams().width * 3 / 4, box.getLayoutParams().height);
        assertEquals(View.VISIBLE, replay.findViewById(R.id.title_tv).getVisibility());
    }

    /** Turns the device; the screen handles orientation itself (its manifest configChanges). */
    private void turn(Activity screen, String orientation) {
        // setQualifiers changes only the application's configuration. The screen isn't recreated,
        // so the new configuration is copied into its resources and onConfigurationChanged is
        // called by hand.
        RuntimeEnvironment.setQualifiers(orientation);
        Configuration now = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        screen.getResources().updateConfiguration(now, screen.getResources().getDisplayMetrics());
        screen.onConfigurationChanged(now);
        idle();
    }

    @Test
    public void leavingTheRecordingBeforeItsAddressArrivesStartsNoPlayer() throws Exception {
        VideoContorlActivity a = openRecordings();
        // A one-element array lets the lambda pass out the screen it opened.
        ReplayActivity[] replay = new ReplayActivity[1];
        whileTheServerIsBusy(() -> {
            replay[0] = openReplay(a);
            click(replay[0].findViewById(R.id.back_btn));
        });
        assertTrue(replay[0].isFinishing());
        // The address reply arrives only after leaving, and mediaPlayer must still be null, so no
        // player was made for it.
        assertNull(playerOf(replay[0]));
    }

    @Test
    public void aLabelledClipOfTheRecordingIsPublished() {
        VideoContorlActivity a = openRecordings();
        ReplayActivity replay = openReplay(a);
        waitUntil(() -> replay.findViewById(R.id.pro).getVisibility() == View.GONE);
        click(replay.findViewById(R.id.confirm_btn));
        // The form checks the name first and then the type, each with its own toast.
        assertEquals("请填写名称", toast());
        ((EditText) replay.findViewById(R.id.edt_name)).setText("早操");
        click(replay.findViewById(R.id.confirm_btn));
        assertEquals("请选择类型", toast());
        click(replay.findViewById(R.id.rl_type));
        clickText(replay, "户外运动");

        click(replay.findViewById(R.id.confirm_btn));
        // Publishing leads back to MainActivity.
        next(replay, MainActivity.class);
        assertEquals("发布成功", toast());
        // New clips are appended, so the last one is the published clip. The test expects 61 for
        // 户外运动, the channel id stored as the string "1", and service code SC01.
        Store.SquareVideo clip = server.store().squareVideos.get(server.store().squareVideos.size() - 1);
        assertEquals("早操", clip.content);
        assertEquals(61, clip.typeId);
        assertEquals("1", clip.channelId);
        assertEquals("SC01", clip.serviceCode);
    }
}
