/*
 * Drives the teacher's work and "me" tabs on the home screen against the in-process server.
 * teacherHome() logs in as the teacher and launches again so the saved login takes effect,
 * openFromTab() switches tab and taps an entry, and each test then checks the screen texts and the
 * records in the server's store. The check-in test moves Robolectric's clock with setClock(),
 * which only reaches classes Robolectric instruments, hence the extra packages in its Config.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity;
import com.example.feng.mylovelookbaby.mvp.ui.user.FeedbackActivity;
import com.example.feng.mylovelookbaby.mvp.ui.user.HelpAndFeedbackActivity;
import com.example.feng.mylovelookbaby.mvp.ui.user.TwoCodeActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.addressbook.AddressBookActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classmember.ClassMemberActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordAddActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordSelectActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordShowActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInMonthActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import standin.Store;

/** The teacher's work tab (WorkFragment) and "me" tab (UserFragment) on the home screen, and the screens they open. */
public class WorkAndUserTest extends AppDriver {
    /** 王老师 of 大一班 (class 20): the saved login goes through SplashActivity, which stores the classes WorkFragment reads. */
    private MainActivity teacherHome() {
        // The home screen from this first login is dropped; only the second launch, made with the
        // login now saved, is used.
        login("13800000002", "123456");
        // launch() starts a new activity from the launcher entry, and next() fails unless it leads
        // to MainActivity.
        return next(launch(), MainActivity.class);
    }

    /**
     * Moves the device's clock forward to this time. App classes read the host's real clock unless Robolectric
     * instruments them, so the check-in test instruments the check-in screens and DateUtil.
     */
    private void setClock(long millis) {
        // The clock is advanced by the difference from the current shadow time; from 07:50 to
        // 08:00, for example, it moves ten minutes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis - ShadowSystem.currentTimeMillis()));
    }

    private <T extends Activity> T openFromTab(MainActivity main, int tab, String text, Class<T> expected) {
        // The tab must be selected first, because clickText() only finds texts that are visible.
        click(main.findViewById(tab));
        clickText(main, text);
        return next(main, expected);
    }

    /** The visible text right after this one (e.g. a row's tag after its name), or null. */
    private static String after(List<String> texts, String text) {
        // For texts ["李小明", "体温异常"], after(texts, "李小明") is "体温异常"; a text that is missing or is
        // the last one gives null.
        int at = texts.indexOf(text);
        return at < 0 || at + 1 >= texts.size() ? null : texts.get(at + 1);
    }

    @Test
    @Config(instrumentedPackages = {"com.example.feng.mylovelookbaby.mvp.ui.work.signin", "com.example.uilibrary.utils"})
    public void checkInInsideTheSchoolAreaAtWorkTimeIsOnTimeAndShowsInTheMonth() {
        // The device's clock before the school's seeded work time (08:00 today); the check-in is made at 08:00.
        long eight = LocalDate.now(Store.ZONE).atTime(8, 0).atZone(Store.ZONE).toInstant().toEpochMilli();
        // The clock starts at 07:50, ten minutes before the work time, while the screens load.
        setClock(eight - 10 * 60 * 1000);
        MainActivity main = teacherHome();
        SignInActivity signIn = openFromTab(main, R.id.work_tab, "签到", SignInActivity.class);
        Location atSchool = new Location(LocationManager.GPS_PROVIDER);
        atSchool.setLatitude(30.2741);
        atSchool.setLongitude(120.1551);
        // The location fed to the location manager is the position the screen checks against the
        // school area.
        shadowOf((LocationManager) signIn.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(atSchool);
        // Waiting for the work time to show means the school's settings have arrived before the
        // check-in.
        waitUntil(() -> texts(signIn).contains("上班时间 08:00"));
        // The clock is set to exactly 08:00 before the tap, so the check-in is made at 08:00.
        setClock(eight);
        click(signIn.findViewById(R.id.sign_in_btn));
        waitUntil(() -> texts(signIn).contains("正常打卡 08:00"));
        // and off work at 17:00, so the day is a normal one
        setClock(eight + 9 * 3600 * 1000);
        click(signIn.findViewById(R.id.sign_in_btn));
        waitUntil(() -> texts(signIn).contains("正常打卡 17:00"));
        // The stored record of teacher 11 for today must carry workStatus 1 after both check-ins.
        Store.SignRecord record = Store.find(server.store().signRecords,
                r -> r.teacherId == 11 && r.date.equals(LocalDate.now(Store.ZONE).toString()));
        assertEquals(1, record.workStatus);

        click(signIn.findViewById(R.id.statistics_tab_btn));
        SignInMonthActivity month = next(signIn, SignInMonthActivity.class);
        ExpandableListView list = month.findViewById(R.id.expand_list);
        // The month list fills from the server; the wait lasts until its first group has child
        // rows.
        waitUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) > 0);
        // Clicking the first group at position 0 opens it, so the day's row and its summary become
        // visible.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        // The text right after today's date is that day's summary, showing both check-in times.
        assertEquals(texts(month).toString(), "上班 08:00  下班 17:00", after(texts(month), LocalDate.now(Store.ZONE).toString()));
    }

    @Test
    public void healthRecordForTwoChildrenShowsOnItsDate() {
        MainActivity main = teacherHome();
        HealthRecordActivity records = openFromTab(main, R.id.work_tab, "健康记录", HealthRecordActivity.class);
        waitUntil(() -> texts(records).contains("李小明"));
        // 李小明's row opens today's seeded record with its remark
        clickText(records, "李小明");
        // 李小明's row opens the seeded record, which shows the remark 表现很好.
        assertTrue(texts(next(records, HealthRecordShowActivity.class)).contains("表现很好"));
        click(records.findViewById(R.id.add_btn));
        HealthRecordSelectActivity select = next(records, HealthRecordSelectActivity.class);
        waitUntil(() -> texts(select).contains("陈果果"));
        // select_btn is tapped before picking the children, so that both 李小明 and 陈果果 are picked.
        click(select.findViewById(R.id.select_btn));
        clickText(select, "李小明");
        clickText(select, "陈果果");
        click(select.findViewById(R.id.submit_btn));
        HealthRecordAddActivity add = next(select, HealthRecordAddActivity.class);
        // Choosing 高烧 and saving must tag both children's rows with 体温异常 on the list screen.
        clickText(add, "高烧");
        click(add.findViewById(R.id.add_btn));
        waitUntil(() -> "体温异常".equals(after(texts(records), "李小明")) && "体温异常".equals(after(texts(records), "陈果果")));

        Store.ChildDaily stored = server.store().childDailies.get(server.store().childDailies.size() - 1);
        // A single stored record holds both child ids and temperature 2.
        assertEquals("[30, 31]", String.valueOf(stored.childIds));
        assertEquals(2, stored.temperature);
    }

    @Test
    public void addressBookListsTheClassParentsAndCallsOne() {
        MainActivity main = teacherHome();
        AddressBookActivity book = openFromTab(main, R.id.work_tab, "通讯录", AddressBookActivity.class);
        waitUntil(() -> texts(book).contains("李小明妈妈"));
        assertTrue(texts(book).containsAll(Arrays.asList("陈果果爸爸", "周乐乐妈妈")));
        // 郑豆豆奶奶 must not be listed, so the book shows only some parents, not every one in the
        // store.
        assertFalse(texts(book).contains("郑豆豆奶奶"));
        ((EditText) book.findViewById(R.id.search_edit)).setText("陈果果");
        RecyclerView found = book.findViewById(R.id.search_rv);
        // Typing a name must show the search results with exactly one match.
        waitUntil(() -> book.findViewById(R.id.search_layout).getVisibility() == View.VISIBLE
                && found.getAdapter().getItemCount() == 1);
        ((EditText) book.findViewById(R.id.search_edit)).setText("");
        // Clearing the search hides the results layout again.
        waitUntil(() -> book.findViewById(R.id.search_layout).getVisibility() == View.GONE);
        clickText(book, "李小明妈妈");
        // The call only starts once the dialog is confirmed with 确定.
        clickText(book, "确定");
        // Under Robolectric the call intent is recorded rather than dialled, so its action and
        // number are read from the shadow.
        Intent call = shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000001", call.getDataString());
    }

    @Test
    public void classCardListsTheClassTeachersAndChildren() {
        MainActivity main = teacherHome();
        // The class entry on the work tab is titled with the class name, 大一班.
        ClassMemberActivity members = openFromTab(main, R.id.work_tab, "大一班", ClassMemberActivity.class);
        waitUntil(() -> texts(members).contains("王老师"));
        assertTrue(texts(members).containsAll(Arrays.asList("李小明", "陈果果", "周乐乐", "吴天天")));
    }

    @Test
    public void postedNoticeIsListedAndCanBeDeleted() {
        MainActivity main = teacherHome();
        NoticeActivity notice = openFromTab(main, R.id.work_tab, "通知公告", NoticeActivity.class);
        ((EditText) notice.findViewById(R.id.title_edit)).setText("春游通知");
        ((EditText) notice.findViewById(R.id.content_edit)).setText("周五上午去植物园春游");
        click(notice.findViewById(R.id.send_btn));
        // After sending, the title field is emptied and the new notice is listed.
        waitUntil(() -> ((EditText) notice.findViewById(R.id.title_edit)).length() == 0 && texts(notice).contains("春游通知"));
        // The stored notice carries grade id 20, the teacher's class.
        assertEquals(20, server.store().notices.get(0).gradeId);

        click(notice.findViewById(R.id.delete_btn));
        // Deleting only takes effect after the dialog is confirmed.
        clickText(notice, "确定");
        waitUntil(() -> !texts(notice).contains("春游通知"));
        // The store is empty again, so the delete reached the server.
        assertTrue(server.store().notices.isEmpty());
    }

    @Test
    public void noticeWithAnEmptyTitleIsNotPosted() {
        MainActivity main = teacherHome();
        NoticeActivity notice = openFromTab(main, R.id.work_tab, "通知公告", NoticeActivity.class);
        ((EditText) notice.findViewById(R.id.content_edit)).setText("周五上午去植物园春游");
        click(notice.findViewById(R.id.send_btn));
        // With the title left empty, the app shows its empty-input message and sends nothing to
        // the server.
        assertEquals(notice.getString(R.string.error_input_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().notices.isEmpty());
    }

    @Test
    public void inviteQrCodeEncodesTheClassAndPhone() throws Exception {
        MainActivity main = teacherHome();
        TwoCodeActivity code = openFromTab(main, R.id.user_tab, "邀请家长", TwoCodeActivity.class);
        assertTrue(texts(code).containsAll(Arrays.asList("大一班", "13800000002")));
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.code_image)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The QR image is decoded with ZXing from the image view's bitmap, the way a scanner would
        // read it.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // Only the start of the payload is checked: the class id 20, then the teacher's phone,
        // each followed by a comma.
        assertTrue(text, text.startsWith("20,13800000002,"));
    }

    @Test
    public void feedbackFromTheHelpPageIsStored() {
        MainActivity main = teacherHome();
        HelpAndFeedbackActivity help = openFromTab(main, R.id.user_tab, "帮助反馈", HelpAndFeedbackActivity.class);
        click(help.findViewById(R.id.send_btn));
        FeedbackActivity feedback = next(help, FeedbackActivity.class);
        // The feedback screen opened from the help page's send button must not itself show 发送.
        assertFalse(texts(feedback).contains("发送"));
        ((EditText) feedback.findViewById(R.id.content_edit)).setText("希望增加请假功能");
        click(feedback.findViewById(R.id.btn_submit));
        waitUntil(() -> "提交反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.Feedback stored = server.store().feedbacks.get(0);
        assertEquals("希望增加请假功能", stored.content);
        // The stored name and phone are the logged-in teacher's, which were not typed on the
        // feedback screen.
        assertEquals("王老师", stored.name);
        assertEquals("13800000002", stored.phone);
    }
}
