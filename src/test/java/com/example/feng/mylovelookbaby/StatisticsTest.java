/*
 * Checks the 园所统计 screen as the principal: post counts per school and class over a day or a custom
 * range, the range arrows, one teacher's monthly attendance, and one class's abnormal child health
 * records. Expected numbers come from the server's store, which is read or changed directly before
 * the screen opens. Screens are read as a flat list of texts, and after() takes the value printed
 * right after a label. pick() sets a date dialog's NumberPicker wheels in order. settle() waits
 * until OkGo has no call running, so a late answer cannot overwrite the one under test.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.mvp.ui.classnews.NewsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.statistics.StatisticsActivity;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.Store;

/** 园所统计: post statistics, a teacher's attendance, a class's child health. */
public class StatisticsTest extends AppDriver {
    /**
     * The school's name as its statistics row shows it; the school's counts are the text right
     * after it.
     */
    private static final String SCHOOL = "阳光幼儿园";

    /** The statistics page at this tab (0 posts, 1 attendance, 2 health), after tapping its tab. */
    private View page(StatisticsActivity stats, String tab, int index) {
        clickText(stats, tab);
        ViewPager pager = stats.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The text shown right after this one, e.g. a row's count after its name. */
    private static String after(List<String> texts, String text) {
        int i = texts.indexOf(text);
        // Returns null when the text is missing or is the last one. indexOf takes the first match,
        // so with [阳光幼儿园, 动态总数：0…] after(texts, SCHOOL) gives that count text.
        return i < 0 || i + 1 >= texts.size() ? null : texts.get(i + 1);
    }

    /** Lets the requests in flight answer, so a slower earlier answer can't land after the one a tap asks for. */
    private void settle() {
        // Polls OkGo's shared OkHttp dispatcher until no call is running, then idles so their
        // callbacks reach the views.
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    private void tap(View root, String text) {
        // The matched view may be a plain label, so the walk climbs to the first clickable
        // ancestor, the row, before clicking. The failure message lists the visible texts.
        View view = findText(root, text);
        assertNotNull(text + " not in " + visibleTexts(root), view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static void pickers(View view, List<NumberPicker> out) {
        // Collects the wheels in depth-first order, which is the order pick() fills: year, month,
        // then day.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Opens a date picker with a tap and confirms these wheel values (year, month[, day]). */
    private void pick(View opener, int... values) {
        click(opener);
        // The dialog opened by the tap is taken as the latest one shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(dialog.getWindow().getDecorView(), wheels);
        // Wheel i gets values[i], so wheels beyond the values given keep what they showed.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void schoolPostOfTodayRaisesTodaysCountOfTheSchool() {
        MainActivity main = loginAsPrincipal();
        StatisticsActivity before = openTile(main, "园所统计", StatisticsActivity.class);
        // Before posting, the school has no post today, while 大一班 has one picture post. The date
        // label shows today in the store's zone.
        waitUntil(() -> "动态总数：0（图片：0  视频：0）".equals(after(texts(before), SCHOOL)));
        assertEquals(LocalDate.now(Store.ZONE).toString(), ((TextView) before.findViewById(R.id.tv_text_date)).getText().toString());
        assertEquals("动态总数：1（图片：1  视频：0）", after(texts(before), "大一班"));

        NewsActivity news = openTile(main, "园所动态", NewsActivity.class);
        // A post sent by the principal from 园所动态 is stored as the last post, with school scope and
        // school id 1.
        click(news.findViewById(R.id.camera_btn));
        SendClassNewsActivity send = next(news, SendClassNewsActivity.class);
        ((EditText) send.findViewById(R.id.content_edit)).setText("六一文艺汇演");
        click(send.findViewById(R.id.send_btn));
        waitUntil(send::isFinishing);
        Store.Post post = server.store().posts.get(server.store().posts.size() - 1);
        assertEquals("school", post.scope);
        assertEquals(1, post.schoolId);

        StatisticsActivity stats = openTile(main, "园所统计", StatisticsActivity.class);
        // A fresh statistics screen shows the school's count raised to one, with no picture and no
        // video, because the post was text only.
        waitUntil(() -> "动态总数：1（图片：0  视频：0）".equals(after(texts(stats), SCHOOL)));
    }

    @Test
    public void customRangeNeedsBothDatesThenCountsThePostsInIt() {
        StatisticsActivity stats = openTile(loginAsPrincipal(), "园所统计", StatisticsActivity.class);
        waitUntil(() -> texts(stats).contains(SCHOOL));
        clickText(stats, "自定义");
        // 自定义 shows the date-range bar with its start and end buttons.
        assertEquals(View.VISIBLE, stats.findViewById(R.id.ll_time_layout).getVisibility());
        // From the first of the month of the school's seeded post (three days ago) to today.
        LocalDate from = LocalDate.now(Store.ZONE).minusDays(3).withDayOfMonth(1);
        pick(stats.findViewById(R.id.startTime), from.getYear(), from.getMonthValue(), 1);
        // Confirming with only the start date chosen is refused with a toast, and the range bar
        // stays open.
        click(stats.findViewById(R.id.sureBtn));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, stats.findViewById(R.id.ll_time_layout).getVisibility());

        LocalDate today = LocalDate.now(Store.ZONE);
        pick(stats.findViewById(R.id.endTime), today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        click(stats.findViewById(R.id.sureBtn));
        // The label joins both dates with a spaced dash. Over that range the school counts one
        // post, and 大一班 two: a picture and a video.
        assertEquals(from + " — " + today, ((TextView) stats.findViewById(R.id.tv_text_date)).getText().toString());
        waitUntil(() -> "动态总数：1（图片：0  视频：0）".equals(after(texts(stats), SCHOOL)));
        assertEquals("动态总数：2（图片：1  视频：1）", after(texts(stats), "大一班"));
    }

    @Test
    public void theArrowsStepTheShownRangeAndStopAtTheOpeningDay() {
        StatisticsActivity stats = openTile(loginAsPrincipal(), "园所统计", StatisticsActivity.class);
        waitUntil(() -> texts(stats).contains(SCHOOL));
        View next = stats.findViewById(R.id.btn_next);
        // 自定义 opened over a single day: the back arrow asks for the day shown
        clickText(stats, "自定义");
        // In custom mode with no dates picked, the back arrow reloads the shown day, and the
        // school row still appears once the calls settle.
        click(stats.findViewById(R.id.btn_previous));
        settle();
        assertTrue(texts(stats).contains(SCHOOL));

        // a day back, then 日 tapped again keeps that day, and next leads back to today
        clickText(stats, "日");
        // On 日 for today the next arrow is disabled, because no later day exists.
        assertFalse(next.isEnabled());
        click(stats.findViewById(R.id.btn_previous));
        clickText(stats, "日");
        assertEquals(LocalDate.now(Store.ZONE).minusDays(1).toString(), ((TextView) stats.findViewById(R.id.tv_text_date)).getText().toString());
        assertTrue(next.isEnabled());
        // this week reaches today, so there is no next week
        clickText(stats, "周");
        assertFalse(next.isEnabled());
    }

    @Test
    public void aTeachersMonthShowsHerLateDay() {
        StatisticsActivity stats = openTile(loginAsPrincipal(), "园所统计", StatisticsActivity.class);
        View page = page(stats, "考勤统计", 1);
        // The teacher list comes from a request. settle() makes sure no reload of it lands after
        // the tap.
        waitUntil(() -> findText(page, "王老师") != null);
        settle();
        tap(page, "王老师");
        // Teacher 11's late check-in, with workStatus 2, fixes the month to pick. Only the year
        // and month wheels are set.
        Store.SignRecord late = Store.find(server.store().signRecords, r -> r.teacherId == 11 && r.workStatus == 2);
        LocalDate day = LocalDate.parse(late.date);
        pick(page.findViewById(R.id.time_btn), day.getYear(), day.getMonthValue());
        // The month label is the yyyy-MM part, which is the first seven characters of the record's
        // date.
        assertEquals(late.date.substring(0, 7), ((TextView) page.findViewById(R.id.time_tv)).getText().toString());
        waitUntil(() -> "1 次".equals(after(visibleTexts(page), "迟到")));
        // 正常 counts the days whose two check-ins were both normal
        long normal = server.store().signRecords.stream().filter(r -> r.teacherId == 11
                && r.date.startsWith(late.date.substring(0, 7)) && r.workStatus == 1 && r.offWorkStatus == 1).count();
        // The expected count is recomputed from the store for the same month, so it follows
        // whatever records are seeded.
        assertEquals(normal + " 次", after(visibleTexts(page), "正常"));

        ExpandableListView list = page.findViewById(R.id.expand_list);
        // After group 1 is expanded, the text right after the late date is its check-in time.
        list.expandGroup(1);
        idle();
        List<String> texts = visibleTexts(page);
        assertEquals("上班 08:20", after(texts, late.date));

        // a past weekday with no record is listed under 缺卡 on its date
        LocalDate missed = day.minusDays(2);
        while (missed.getDayOfWeek().getValue() > 5) missed = missed.minusDays(1);
        // The missed day is two days before the late day, moved back to a weekday. For a late
        // Monday, two days back is Saturday, so the loop steps to Friday.
        String missedDay = missed.toString();
        pick(page.findViewById(R.id.time_btn), missed.getYear(), missed.getMonthValue());
        list.expandGroup(3);
        // Group 3 is expanded after the month is picked, and the missed day shows both check-ins
        // as --.
        waitUntil(() -> "上班 --  下班 --".equals(after(visibleTexts(page), missedDay)));
    }

    @Test
    public void aClassesMonthShowsItsChildrensAbnormalRecords() {
        // 李小明 and 陈果果 on one record of today, both 睡眠不足
        Store.ChildDaily shortSleep = new Store.ChildDaily();
        // A record of today for class 20, children 30 and 31, with sleep code 1, is added before
        // the screen opens so the month includes it.
        shortSleep.id = server.store().newId();
        shortSleep.gradeId = 20;
        shortSleep.childIds = List.of(30, 31);
        shortSleep.sleep = 1;
        shortSleep.createTime = Store.now();
        server.store().childDailies.add(shortSleep);
        StatisticsActivity stats = openTile(loginAsPrincipal(), "园所统计", StatisticsActivity.class);
        View page = page(stats, "幼儿健康", 2);
        waitUntil(() -> findText(page, "大一班") != null);
        settle();
        tap(page, "大一班");
        // The seeded fever record of class 20 (temperature code 1) gives the date under which its
        // child is listed.
        Store.ChildDaily fever = Store.find(server.store().childDailies, d -> d.gradeId == 20 && d.temperature == 1);
        waitUntil(() -> "1 次".equals(after(visibleTexts(page), "体温异常")));

        ExpandableListView list = page.findViewById(R.id.expand_list);
        // Groups 0, 1 and 4 are expanded, and idling then lays out their child rows so their texts
        // become visible.
        list.expandGroup(0);
        list.expandGroup(1);
        list.expandGroup(4);
        idle();
        List<String> texts = visibleTexts(page);
        // Args.ymd turns the record's createTime into the date text that the list prints above the
        // child's name.
        String date = standin.Args.ymd(fever.createTime);
        assertEquals(texts.toString(), "周乐乐", after(texts, date));
        assertEquals("低烧", after(texts, "周乐乐"));
        assertEquals(texts.toString(), "睡眠不足", after(texts, "李小明"));
        assertEquals("睡眠不足", after(texts, "陈果果"));
        // The two symptoms of one seeded record show as a single comma-joined text.
        assertTrue(texts.toString(), texts.contains("咳嗽,流鼻涕"));
    }
}
