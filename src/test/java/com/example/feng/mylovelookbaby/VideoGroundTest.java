/*
 * Runs the video ground screens end to end against the in-process server: each test logs in as the
 * principal through AppDriver, opens the 视频广场 tile, drives the UI by tapping visible texts, and
 * then checks both what the screens show and what the server's store recorded. page() reaches the
 * pager page behind a tab, deviceVideo() makes a phone video visible through Robolectric's content
 * resolver and media metadata shadows, and danmaku() reads the danmaku view's items by reflection.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPlayActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoUploadActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;
import standin.Store;

public class VideoGroundTest extends AppDriver {

    /** The texts of the page the video ground's pager shows after tapping this type's tab. */
    private List<String> page(VideoGroundActivity ground, String type) {
        // Tapping the tab changes the pager's current item, so the page must be looked up after
        // the click, not before.
        clickText(ground, type);
        Fragment pages = ground.getSupportFragmentManager().findFragmentById(R.id.fragment);
        ViewPager pager = ground.findViewById(R.id.viewPager);
        View[] view = new View[1];
        // The page fragment is found by the "android:switcher:<pager id>:<position>" tag form that
        // FragmentPagerAdapter gives its pages, and the wait lasts until that page has a view
        // showing at least one text, since its rows arrive from network callbacks.
        waitUntil(() -> (view[0] = pages.getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem()).getView()) != null
                && !visibleTexts(view[0]).isEmpty());
        return visibleTexts(view[0]);
    }

    @Test
    public void typesShowAsTabsWithTheirVideos() {
        VideoGroundActivity ground = openTile(loginAsPrincipal(), "视频广场", VideoGroundActivity.class);
        // The tabs arrive from the server, so the wait is for 才艺展示 before all three tab titles are
        // checked at once.
        waitUntil(() -> texts(ground).contains("才艺展示"));
        assertTrue(texts(ground).containsAll(List.of("精彩活动", "户外运动", "才艺展示")));
        List<String> shown = page(ground, "精彩活动");
        assertTrue(shown.toString(), shown.containsAll(List.of("元旦联欢会", "观看数：5", "1")));
        assertFalse(shown.contains("蓝天合唱"));
        // Only the first visible text of the 户外运动 page is compared, so this checks which video
        // heads that page, not the whole list.
        assertEquals(List.of("春季运动会"), page(ground, "户外运动").subList(0, 1));
    }

    @Test
    public void watchingCountsAViewLikesOnceAndSendsACommentToTheDanmaku() throws Exception {
        VideoGroundActivity ground = openTile(loginAsPrincipal(), "视频广场", VideoGroundActivity.class);
        waitUntil(() -> texts(ground).contains("元旦联欢会"));
        clickText(ground, "元旦联欢会");
        VideoGroundPlayActivity play = next(ground, VideoGroundPlayActivity.class);
        // The seeded video 63 is read straight from the server's store, so the assertions below
        // see what the app's requests changed.
        Store.SquareVideo video = server.store().squareVideo(63);
        // The page listed it with 观看数：5; opening the player must raise the stored count by exactly
        // one, to 6.
        waitUntil(() -> video.watchNumber == 6);
        assertTrue(texts(play).contains("点赞数：1"));
        // Advancing the main looper by one second lets the player show the comment already stored,
        // which then appears as the only danmaku.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("节目真精彩"), danmaku(play));

        click(play.findViewById(R.id.point_btn));
        // The first tap raises the shown like count from 1 to 2.
        waitUntil(() -> texts(play).contains("点赞数：2"));
        click(play.findViewById(R.id.point_btn));
        // A second tap from the same user must bring up this toast and leave both the shown count
        // and the stored likes unchanged.
        waitUntil(() -> "同一视频只能点赞一次，多次点赞不叠加".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(play).contains("点赞数：2"));
        // The stored likes end as 11 then 10 and pointsNumber is 2, so the repeated tap added
        // nothing on the server.
        assertEquals(List.of(11, 10), video.likes);
        assertEquals(2, video.pointsNumber);

        ((EditText) play.findViewById(R.id.comment_edit)).setText("宝贝们真棒");
        click(play.findViewById(R.id.send_btn));
        // The store held one comment before, so the new one is at index 1, recorded with the
        // principal's id 10 and name.
        waitUntil(() -> server.store().videoComments.size() == 2);
        Store.VideoComment comment = server.store().videoComments.get(1);
        assertEquals("宝贝们真棒", comment.content);
        assertEquals(Integer.valueOf(10), comment.userId);
        assertEquals("张园长", comment.userName);
        waitUntil(() -> danmaku(play).contains("宝贝们真棒"));
    }

    @Test
    public void videoFromTheLibraryIsUploadedAndListedUnderItsType() throws Exception {
        // The file and the media provider must exist before login, since the upload screen's list
        // queries the provider when it opens.
        File file = deviceVideo("sports.mp4");
        MainActivity main = loginAsPrincipal();
        VideoUploadActivity upload = openUpload(main);
        click(upload.findViewById(R.id.select_btn));
        VideoListActivity list = next(upload, VideoListActivity.class);
        waitUntil(() -> texts(list).contains("sports.mp4"));
        clickText(list, "sports.mp4");
        waitUntil(() -> texts(upload).contains("sports.mp4"));
        click(upload.findViewById(R.id.iv_video_preview));
        // The preview opens the player, which must show the chosen file's name.
        assertTrue(texts(next(upload, VideoPlayActivity.class)).contains("sports.mp4"));

        ((EditText) upload.findViewById(R.id.title_edit)).setText("亲子运动会");
        click(upload.findViewById(R.id.type_tv));
        clickText(upload, "户外运动");
        click(upload.findViewById(R.id.upload_btn));
        // The upload screen finishes itself once the upload is done, so this wait marks the end of
        // the whole upload.
        waitUntil(upload::isFinishing);
        // The newest stored video is the last one in the list; its saved bytes must match the
        // device file's length, and the thumbnail taken from the registered frame must not be
        // empty.
        Store.SquareVideo video = server.store().squareVideos.get(server.store().squareVideos.size() - 1);
        assertEquals("亲子运动会", video.content);
        assertEquals(61, video.typeId);
        assertEquals(Integer.valueOf(10), video.userId);
        assertEquals(1, video.schoolId);
        assertEquals(file.length(), server.store().files.get("video/" + video.address).length);
        assertTrue(server.store().files.get("video/" + video.frameAddress).length > 0);

        VideoGroundActivity ground = openTile(main, "视频广场", VideoGroundActivity.class);
        waitUntil(() -> texts(ground).contains("户外运动"));
        // Reopening the video ground shows the new video under the type chosen on the upload
        // screen.
        assertTrue(page(ground, "户外运动").contains("亲子运动会"));
    }

    @Test
    public void uploadWithoutTitleAsksForIt() {
        VideoUploadActivity upload = openUpload(loginAsPrincipal());
        click(upload.findViewById(R.id.upload_btn));
        assertEquals("请填写视频标题", ShadowToast.getTextOfLatestToast());
        // The store still holds its 3 seeded videos, so a missing title stops the upload before
        // any request is sent.
        assertEquals(3, server.store().squareVideos.size());
    }

    private VideoUploadActivity openUpload(MainActivity main) {
        VideoGroundActivity ground = openTile(main, "视频广场", VideoGroundActivity.class);
        click(ground.findViewById(R.id.tv_upload));
        return next(ground, VideoUploadActivity.class);
    }

    /** A video file on the phone as the media scanner lists it, with a frame to take the thumbnail from. */
    private File deviceVideo(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        // The file needs only to exist with some content; what the app reads about the video comes
        // from the metadata registered below.
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // Every query to the media store authority returns this single row, whatever its
        // selection.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(columns);
                // The row has three values, so the app's query must ask for exactly three columns,
                // in the order path, name, then a third column set to 1; MatrixCursor rejects a
                // row of any other length.
                rows.addRow(new Object[]{file.getPath(), name, 1});
                return rows;
            }
            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String where, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        // The metadata gives a 64 by 48 video lasting 2000 ms.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame is registered at 1,000,000 microseconds, one second into the two-second video,
        // as the source of the thumbnail.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1_000_000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        return file;
    }

    /** The texts of the danmaku the player's danmaku view holds. */
    @SuppressWarnings("unchecked")
    private List<String> danmaku(VideoGroundPlayActivity play) {
        try {
            // The danmaku view's texts are read from its private items field, since the test needs
            // what the view holds rather than what is drawn.
            Field items = DanmakuView.class.getDeclaredField("items");
            items.setAccessible(true);
            List<String> texts = new ArrayList<>();
            for (BaseDanmaku d : (List<BaseDanmaku>) items.get(play.findViewById(R.id.danmaku))) {
                texts.add(String.valueOf(d.text));
            }
            return texts;
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the calling test through an AssertionError instead
            // of a checked exception.
            throw new AssertionError(e);
        }
    }
}
