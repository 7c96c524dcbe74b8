package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity;
import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.ninergridview.ImagePreviewActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.Store;

public class AlbumTest extends AppDriver {

    /** Home → 校园相册, once the seeded album 开学典礼 (3 photos) shows. */
    private AlbumActivity openAlbums() {
        AlbumActivity albums = openTile(loginAsPrincipal(), "校园相册", AlbumActivity.class);
        waitUntil(() -> texts(albums).contains("开学典礼"));
        return albums;
    }

    /** Opens the activity started for a result and returns it. */
    private <T extends Activity> T forResult(Activity from, Class<T> expected) {
        // getNext… removes the intent from the queue, so a later next() will not open the same
        // screen again.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return expected.cast(start(intent));
    }

    /** Hands a finished child's result back to the activity that started it. */
    private void deliver(Activity from, Activity child, Intent started) {
        // The started intent must be the one originally requested, which is why callers peek it
        // before forResult consumes it.
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Long-presses the view or its nearest long-clickable parent. */
    private void longPress(View view) {
        while (!view.isLongClickable()) view = (View) view.getParent();
        view.performLongClick();
        idle();
    }

    /**
     * Depth-first and root first. With View.NO_ID it collects every view lacking an id, which is
     * how the picker's GridView is found.
     */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    private static List<View> photos(ShowAlbumActivity show) {
        // Only the photo cells the RecyclerView has laid out are counted; the tall screen
        // qualifier keeps all of them laid out.
        return views(((FRefreshLayout) show.findViewById(R.id.frefresh_layout)).getRecyclerview(), R.id.select_image);
    }

    private Store.Album stored() {
        return server.store().album(140);
    }

    private static List<String> addresses(Store.Album a) {
        List<String> out = new ArrayList<>();
        // Example entry: "sa-143.png:1", the address and its type; a type of 1 marks the cover in
        // chosenPhotoBecomesTheCover.
        for (Store.AlbumImage i : a.images) out.add(i.imageAddress + ":" + i.type);
        return out;
    }

    @Test
    public void browseAlbumAndPreviewPhoto() {
        AlbumActivity albums = openAlbums();
        // "3" is the photo count shown on the album card.
        assertTrue(texts(albums).contains("3"));
        clickText(albums, "开学典礼");
        ShowAlbumActivity show = next(albums, ShowAlbumActivity.class);
        assertEquals("开学典礼", texts(show).get(0));
        assertEquals(3, photos(show).size());
        click(photos(show).get(1));
        ImagePreviewActivity preview = next(show, ImagePreviewActivity.class);
        // The second photo was tapped, so the preview opens at index 1 with all three images.
        assertEquals(1, preview.getIntent().getIntExtra("CURRENT_ITEM", -1));
        assertEquals(3, ((List<?>) preview.getIntent().getSerializableExtra("IMAGE_INFO")).size());
    }

    @Test
    public void createdAlbumAppearsInTheList() {
        AlbumActivity albums = openAlbums();
        clickText(albums, "新建相册");
        AddAlbumActivity add = forResult(albums, AddAlbumActivity.class);
        ((EditText) add.findViewById(R.id.album_name_edit)).setText("春游");
        click(add.findViewById(R.id.submit_btn));
        waitUntil(() -> texts(albums).contains("春游"));
        waitUntil(add::isFinishing);
        // One seeded album plus the new one.
        assertEquals(2, server.store().albums.size());
        Store.Album a = Store.find(server.store().albums, x -> "春游".equals(x.info));
        assertEquals(1, a.schoolId);
        assertTrue(a.images.isEmpty());
    }

    @Test
    public void anAlbumTheServerFailsToStoreIsNotReportedAsAdded() {
        AlbumActivity albums = openAlbums();
        clickText(albums, "新建相册");
        AddAlbumActivity add = forResult(albums, AddAlbumActivity.class);
        // Any add to an unmodifiable list throws, so the server cannot store the album and the
        // request fails.
        server.store().albums = Collections.unmodifiableList(server.store().albums);
        ((EditText) add.findViewById(R.id.album_name_edit)).setText("春游");
        click(add.findViewById(R.id.submit_btn));
        waitUntil(() -> texts(add).contains(add.getString(R.string.error_net)));
        assertFalse(add.isFinishing());
        assertFalse(texts(albums).contains("春游"));
    }

    @Test
    public void addTwoPhotosToTheFirstAlbum() throws Exception {
        for (String name : new String[]{"a.png", "b.png"}) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            // Two small PNGs in external storage give the image picker exactly two items to list.
            try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        AlbumActivity albums = openAlbums();
        click(albums.findViewById(R.id.add_btn));
        AddAlbumPhotoActivity add = next(albums, AddAlbumPhotoActivity.class);
        click(add.findViewById(R.id.update_album_btn));
        AlbumListActivity list = next(add, AlbumListActivity.class);
        waitUntil(() -> texts(list).contains("开学典礼"));
        clickText(list, "开学典礼");
        assertTrue(list.isFinishing());
        assertTrue(texts(add).contains("开学典礼"));
        FRefreshLayout grid = add.findViewById(R.id.frefresh_layout);
        click(views(grid.getRecyclerview(), R.id.select_image).get(0));
        // Peeked before forResult consumes it, so deliver can hand the picker's result back
        // against the original request.
        Intent pick = shadowOf(add).peekNextStartedActivityForResult().intent;
        ImageGridActivity picker = forResult(add, ImageGridActivity.class);
        GridView images = (GridView) views(picker.getWindow().getDecorView(), View.NO_ID).stream()
                .filter(v -> v instanceof GridView).findFirst().get();
        waitUntil(() -> images.getAdapter().getCount() == 2);
        images.performItemClick(null, 0, 0);
        images.performItemClick(null, 1, 1);
        // The button text shows two photos selected out of a limit of 15.
        clickText(picker, "完成(2/15)");
        deliver(add, picker, pick);
        // The grid grows from the one cell tapped above to three.
        assertEquals(3, views(grid.getRecyclerview(), R.id.select_image).size());

        click(add.findViewById(R.id.send_btn));
        // Three seeded photos plus the two sent.
        waitUntil(() -> stored().images.size() == 5);
        waitUntil(add::isFinishing);
        waitUntil(() -> texts(albums).contains("5"));
        // Positions 3 and 4 are the new images; each must have been uploaded under schoolAlbum/.
        for (Store.AlbumImage i : stored().images.subList(3, 5)) {
            assertTrue(i.imageAddress, server.store().files.containsKey("schoolAlbum/" + i.imageAddress));
        }
        clickText(albums, "开学典礼");
        assertEquals(5, photos(next(albums, ShowAlbumActivity.class)).size());
    }

    @Test
    public void renameAlbumChangesTheCard() {
        AlbumActivity albums = openAlbums();
        // findText returns the text view itself; longPress climbs to the card that takes the long
        // press.
        longPress(findText(albums.getWindow().getDecorView(), "开学典礼"));
        clickText(albums, "修改名称");
        Intent started = shadowOf(albums).peekNextStartedActivityForResult().intent;
        InputActivity input = forResult(albums, InputActivity.class);
        ((EditText) input.findViewById(R.id.content_edit)).setText("新学期");
        click(input.findViewById(R.id.send_btn));
        deliver(albums, input, started);
        waitUntil(() -> "新学期".equals(stored().info));
        waitUntil(() -> texts(albums).contains("新学期"));
        // Renaming keeps the album's three photos.
        assertEquals(3, stored().images.size());
    }

    @Test
    public void chosenPhotoBecomesTheCover() {
        AlbumActivity albums = openAlbums();
        longPress(findText(albums.getWindow().getDecorView(), "开学典礼"));
        clickText(albums, "修改封面");
        Intent started = shadowOf(albums).peekNextStartedActivityForResult().intent;
        ShowAlbumActivity show = forResult(albums, ShowAlbumActivity.class);
        // 确定 shows only when the album is opened to choose a cover.
        assertTrue(texts(show).contains("确定"));
        click(photos(show).get(2));
        click(show.findViewById(R.id.send_btn));
        waitUntil(show::isFinishing);
        deliver(albums, show, started);
        // The third photo now leads the list with type 1.
        assertEquals("sa-143.png:1", addresses(stored()).get(0));
        AlbumAdapter adapter = (AlbumAdapter) ((FRefreshLayout) albums.findViewById(R.id.frefresh_layout)).getRecyclerview().getAdapter();
        waitUntil(() -> "sa-143.png".equals(adapter.getData().get(0).getImages().get(0).getImageAddress()));
    }

    @Test
    public void deletePhotosThenTheAlbum() {
        AlbumActivity albums = openAlbums();
        clickText(albums, "开学典礼");
        ShowAlbumActivity show = next(albums, ShowAlbumActivity.class);
        // The long press enters delete mode and selects the first photo; the tap below adds the
        // second, so the third (sa-143.png, type 0) is all that remains.
        longPress(photos(show).get(0));
        assertEquals(View.VISIBLE, show.findViewById(R.id.delete_btn).getVisibility());
        click(photos(show).get(1));
        click(show.findViewById(R.id.delete_btn));
        waitUntil(() -> stored().images.size() == 1);
        assertEquals("sa-143.png:0", addresses(stored()).get(0));
        waitUntil(() -> photos(show).size() == 1 && texts(albums).contains("1"));

        // Album cards reuse the delete_btn id; the first match belongs to the only card.
        click(views(albums.getWindow().getDecorView(), R.id.delete_btn).get(0));
        assertTrue(texts(albums).contains("您确定要删除？"));
        clickText(albums, "确定");
        waitUntil(() -> server.store().albums.isEmpty());
        waitUntil(() -> !texts(albums).contains("开学典礼"));
    }

    @Test
    public void backLeavesDeleteModeThenClosesTheAlbum() {
        AlbumActivity albums = openAlbums();
        clickText(albums, "开学典礼");
        ShowAlbumActivity show = next(albums, ShowAlbumActivity.class);
        longPress(photos(show).get(0));
        // The first back only leaves delete mode, which brings the 上传 label back; the second one
        // closes the screen.
        show.onBackPressed();
        assertTrue(texts(show).contains("上传"));
        assertFalse(show.isFinishing());
        show.onBackPressed();
        assertTrue(show.isFinishing());
    }

    @Test
    public void emptyAlbumNameIsRejected() {
        AlbumActivity albums = openAlbums();
        clickText(albums, "新建相册");
        AddAlbumActivity add = forResult(albums, AddAlbumActivity.class);
        click(add.findViewById(R.id.submit_btn));
        assertTrue(texts(add).contains(add.getString(R.string.error_input_empty)));
        // The empty name is refused before any request, so only the seeded album exists.
        assertEquals(1, server.store().albums.size());
    }
}
