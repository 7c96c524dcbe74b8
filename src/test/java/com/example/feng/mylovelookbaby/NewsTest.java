/*
 * Covers the school news screen: posting with two photos, deleting a post, the class tabs and
 * their posts, a like with a comment and a reply, refusing an empty post, and the camera button
 * following the pager. The screen's pager holds the school page at index 0 and the class-news page
 * at index 1, and that page has its own pager with one page per class tab. page(), list(),
 * schoolList() and classList() reach through these to each page's recycler view. A row exists only
 * once its view holder is laid out, so checks wait for a position before reading it. Results are
 * checked both on screen and in the test server's store.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.mvp.ui.classnews.NewsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import standin.Store;

public class NewsTest extends AppDriver {
    private static final String SCHOOL_POST = "本周五下午举行春季亲子运动会，欢迎家长参加。";

    private NewsActivity openNews() {
        return openTile(loginAsPrincipal(), "园所动态", NewsActivity.class);
    }

    /** The page a NewsActivity or ClassNewsPageFragment pager shows at this index. */
    private static Fragment page(View pager, int index) {
        // Casts the pager's adapter to FragmentPagerAdapter, so this serves only pagers backed by
        // one; list() then needs the returned page's view to exist.
        return ((FragmentPagerAdapter) ((ViewPager) pager).getAdapter()).getItem(index);
    }

    private static RecyclerView list(Fragment page) {
        return ((FRefreshLayout) page.getView().findViewById(R.id.frefresh_layout)).getRecyclerview();
    }

    private static RecyclerView schoolList(NewsActivity news) {
        return list(page(news.findViewById(R.id.viewPager), 0));
    }

    private static RecyclerView classList(NewsActivity news, int tab) {
        // Reaches two levels deep: page 1 of the news pager is the class-news page, and the pager
        // inside its view gives the page for the given tab.
        return list(page(page(news.findViewById(R.id.viewPager), 1).getView().findViewById(R.id.viewPager), tab));
    }

    private View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for a position not yet laid out, which is
        // why every use is preceded by a wait on that position.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first GridView under the view, or null if there is none.
     * It finds the image picker's grid without knowing its id.
     */
    private static GridView grid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the comment/reply popup the last tap opened and sends it. */
    private void send(String text) {
        // Uses the latest popup the application opened, which must be showing; sending is expected
        // to close it even when the text is empty.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.reply_edit)).setText(text);
        click(popup.getContentView().findViewById(R.id.send_btn));
        assertFalse(popup.isShowing());
    }

    @Test
    public void postWithTwoPhotosAppearsOnTopOfSchoolNewsWithBothImages() throws Exception {
        // Writes two red 1440 by 960 PNG files to external storage, which the image picker below
        // must list as two items.
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            Bitmap bitmap = Bitmap.createBitmap(1440, 960, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        NewsActivity news = openNews();
        waitUntil(() -> texts(news).contains(SCHOOL_POST));
        click(news.findViewById(R.id.camera_btn));
        SendClassNewsActivity send = next(news, SendClassNewsActivity.class);
        ((EditText) send.findViewById(R.id.content_edit)).setText("春游通知");
        // The counter shows the typed length out of 200: 春游通知 has four characters, giving 4/200.
        assertTrue(texts(send).contains("4/200"));

        RecyclerView grid = ((FRefreshLayout) send.findViewById(R.id.frefresh_layout)).getRecyclerview();
        // Row 0 of the send screen's grid holds the add-image control. Its tap starts the picker
        // for a result, and start(pick) then opens that picker from the captured intent.
        click(row(grid, 0).findViewById(R.id.select_image));
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        Activity picker = start(pick);
        GridView images = grid(picker.getWindow().getDecorView());
        waitUntil(() -> images.getCount() == 2);
        // Two item clicks select both images, after which the done button's label reads 完成(2/15).
        images.performItemClick(null, 0, 0);
        images.performItemClick(null, 1, 0);
        clickText(picker, "完成(2/15)");
        // The picker's result code and intent are passed back to the send screen as its result for
        // the pick intent, and idle lets the grid update.
        shadowOf(send).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals(View.VISIBLE, row(grid, 2).findViewById(R.id.delete_label).getVisibility());

        click(send.findViewById(R.id.send_btn));
        waitUntil(send::isFinishing);
        // The new post is the last one in the store. It is stored with scope school, and each
        // image name must match a file uploaded under schoolGroup/.
        Store.Post post = server.store().posts.get(server.store().posts.size() - 1);
        assertEquals("春游通知", post.info);
        assertEquals("school", post.scope);
        assertEquals(2, post.images.size());
        for (String image : post.images) {
            assertTrue(image, server.store().files.containsKey("schoolGroup/" + image));
        }

        RecyclerView rows = schoolList(news);
        // The school list must refresh so that the new post is row 0 with two images in its grid
        // and the seeded school post moves down to row 1.
        waitUntil(() -> "春游通知".equals(text(row(rows, 0), R.id.content_tv)));
        assertEquals(2, ((ViewGroup) row(rows, 0).findViewById(R.id.nine_grid)).getChildCount());
        assertEquals(SCHOOL_POST, text(row(rows, 1), R.id.content_tv));
    }

    @Test
    public void deletingASchoolPostRemovesItFromTheServer() {
        NewsActivity news = openNews();
        waitUntil(() -> texts(news).contains(SCHOOL_POST));
        click(row(schoolList(news), 0).findViewById(R.id.delete_btn));
        assertTrue(texts(news).contains("您确定要删除？"));
        clickText(news, "确定");
        waitUntil(() -> !texts(news).contains(SCHOOL_POST));
        // Post 83 is the seeded school post shown in row 0; after the confirmed delete the store
        // no longer holds it.
        assertNull(server.store().post(83));
    }

    @Test
    public void classTabsListTheSeededClassesAndTheirPosts() {
        NewsActivity news = openNews();
        click(news.findViewById(R.id.class_news_btn));
        TabLayout tabs = news.findViewById(R.id.tab_title);
        // The tab count is awaited before the titles are read; 小二班 is tab 0 and 大一班 is tab 1.
        waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("小二班", tabs.getTabAt(0).getText().toString());
        assertEquals("大一班", tabs.getTabAt(1).getText().toString());
        // Tab 0's page shows 小二班's single post.
        RecyclerView second = classList(news, 0);
        waitUntil(() -> second.findViewHolderForAdapterPosition(0) != null);
        assertEquals("安安说今天的午饭很好吃。", text(row(second, 0), R.id.content_tv));

        // Selecting tab 1 and idling lets its page be built before classList reads it. Position 1
        // is awaited so that both rows exist.
        tabs.getTabAt(1).select();
        idle();
        RecyclerView first = classList(news, 1);
        waitUntil(() -> first.findViewHolderForAdapterPosition(1) != null);
        assertEquals("小明今天在家画了一幅画，说要送给王老师！", text(row(first, 0), R.id.content_tv));
        assertEquals("点赞数：1", text(row(first, 0), R.id.point_number_tv));
        assertEquals("周末带果果去了动物园，分享一段视频。", text(row(first, 1), R.id.content_tv));
    }

    @Test
    public void likeCommentAndReplyAreStoredAndShown() {
        NewsActivity news = openNews();
        click(news.findViewById(R.id.class_news_btn));
        TabLayout tabs = news.findViewById(R.id.tab_title);
        waitUntil(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        RecyclerView rows = classList(news, 1);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View row = row(rows, 0);
        // The store's post 80 backs row 0 of 大一班. The test keeps this object and reads the likes
        // and comments the app adds to it.
        Store.Post post = server.store().post(80);

        // The like adds the principal after the seeded liker: the count goes from 1 to 2, the
        // names list both, and the second like's user is 10.
        click(row.findViewById(R.id.point_btn));
        waitUntil(() -> "点赞数：2".equals(text(row, R.id.point_number_tv)));
        assertEquals("陈果果爸爸,张园长", text(row, R.id.point_person_tv));
        assertEquals(10, post.likes.get(1).userId);

        click(row.findViewById(R.id.comment_btn));
        // The empty comment must store nothing: the real comment lands at index 2, and the total
        // is 4 after the reply.
        send("");
        click(row.findViewById(R.id.comment_btn));
        send("谢谢分享");
        waitUntil(() -> findText(row, "张园长:谢谢分享") != null);
        Store.Comment comment = post.comments.get(2);
        assertEquals("谢谢分享", comment.info);
        // A top-level comment has no parent id; the reply below stores 84, the id of the comment
        // it answers.
        assertNull(comment.parentId);

        // Tapping an existing comment opens the popup as a reply to its author, shown afterwards
        // as 张园长回复王老师.
        clickText(news, "王老师:画得真好，谢谢小明！");
        send("不客气");
        waitUntil(() -> findText(row, "张园长回复王老师:不客气") != null);
        assertEquals(4, post.comments.size());
        assertEquals(Integer.valueOf(84), post.comments.get(3).parentId);
    }

    @Test
    public void postingWithAnEmptyTextIsRefused() {
        NewsActivity news = openNews();
        click(news.findViewById(R.id.camera_btn));
        SendClassNewsActivity send = next(news, SendClassNewsActivity.class);
        // The post count is read before the tap, so the check proves that the refused post added
        // nothing.
        int posts = server.store().posts.size();
        click(send.findViewById(R.id.send_btn));
        assertTrue(texts(send).contains("您还没写下任何内容"));
        assertEquals(posts, server.store().posts.size());
    }

    @Test
    public void swipingToClassNewsHidesTheCameraAndSwipingBackShowsIt() {
        NewsActivity news = openNews();
        ViewPager pager = news.findViewById(R.id.viewPager);
        // Idling after each page change lets the screen react before the camera button's
        // visibility is read: gone on the class page, visible again on the school page.
        pager.setCurrentItem(1);
        idle();
        assertEquals(View.GONE, news.findViewById(R.id.camera_btn).getVisibility());
        pager.setCurrentItem(0);
        idle();
        assertEquals(View.VISIBLE, news.findViewById(R.id.camera_btn).getVisibility());
    }
}
