/*
 * Tests a class's weekly timetable, its course library and its terms, as the principal of school
 * 1. The table is a RecyclerView of TextView cells addressed by adapter position, with position 0
 * being Monday's first lesson. A cell is filled through a course picker dialog and stored as a
 * Schedule for one class, term and weekday, whose items map lesson number to course id, such as
 * {1=70} for 语言. Helpers reach the add button's popup bubble, the picker dialog, the prompt laid
 * over the screen and the date wheels. Each test checks both the screen and the Store.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.mvp.ui.work.course.AddOrUpdateCourseActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.AddOrUpdateTermlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.CourseListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.CourseTableActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.TermListActivity;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

public class CourseTableTest extends AppDriver {

    /**
     * Kept long because the term test scales it: 360 * DAY is 31,104,000,000 ms, beyond the int
     * range of about 2.1 billion.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** The seeded term of school 1, holding today. */
    private Store.Term currentTerm() {
        // Store.find takes the first match in store order, and new terms are appended, so a term
        // added during a test doesn't take its place.
        return Store.find(server.store().terms, t -> t.schoolId == 1);
    }

    /** The day table of class 小二班 (21) for Monday in any term, or null. */
    private Store.Schedule monday() {
        return Store.find(server.store().schedules, s -> s.gradeId == 21 && s.dayOfWeek == 1);
    }

    /** The timetable of the first class in the list, 小二班 (the newest). */
    private CourseTableActivity openTable() {
        CourseTableActivity table = openTile(loginAsPrincipal(), "班级课表", CourseTableActivity.class);
        waitUntil(() -> texts(table).contains("小二班"));
        return table;
    }

    private View cellView(CourseTableActivity table, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out yet; both
        // helpers pass that on as null instead of failing, which lets waits poll them.
        RecyclerView.ViewHolder holder = ((RecyclerView) table.findViewById(R.id.table_rv)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String cell(CourseTableActivity table, int position) {
        View view = cellView(table, position);
        // An emptied cell reads as the empty string, not null, which the clearing steps wait for.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** Taps an entry of the add button's bubble. */
    private void bubble(CourseTableActivity table, String entry) {
        click(table.findViewById(R.id.add_btn));
        // The bubble is a PopupWindow outside the activity's view tree, so the entry is searched
        // in the latest popup's content view.
        click(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry));
    }

    /** Picks a course in the picker dialog once it shows. */
    private void pickCourse(String name) {
        // The picker shows after the courses load, so the wait needs a dialog that is showing and
        // already contains the name. A dismissed dialog from an earlier pick fails the isShowing
        // check.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), name) != null;
        });
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name));
    }

    /** Taps a button of the prompt drawn over the activity's screen (the decor view's last child). */
    private void clickPrompt(Activity activity, String button) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Searching only in the last child keeps a matching button text elsewhere on the screen,
        // such as in a table row, from being hit.
        click(findText(decor.getChildAt(decor.getChildCount() - 1), button));
    }

    private static NumberPicker firstPicker(View view) {
        // Depth-first in child order, so it returns the first NumberPicker met; pickDate takes
        // that one to be the year wheel.
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens a date picker, turns its year wheel on by some years and confirms. */
    private void pickDate(Activity activity, int button, int yearsOn) {
        click(activity.findViewById(button));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = firstPicker(picker.getWindow().getDecorView());
        // Moves the wheel from its current value. With yearsOn 0 for the start and 1 for the end,
        // the term spans about a year, which the term test checks as over 360 days.
        year.setValue(year.getValue() + yearsOn);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private void waitForToast(String text) {
        // Toasts often follow a network reply, so the latest toast is polled instead of read once.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** In a school with no class yet: the table stays open and blank, and a filled cell asks for a class first. */
    @Test
    public void aSchoolWithoutClassesKeepsItsBlankTable() {
        // Removes school 1's classes before login, so the table opens with no class to show.
        server.store().grades.removeIf(g -> g.schoolId == 1);
        CourseTableActivity table = openTile(loginAsPrincipal(), "班级课表", CourseTableActivity.class);
        // No text will appear to wait for, so the test waits until OkGo has no running calls, then
        // idles so their callbacks run.
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        // Title, add-row and delete-row taps on a table without a class must leave the screen
        // open, as the final assertion checks.
        click(table.findViewById(R.id.ll_title));
        click(table.findViewById(R.id.add_class_btn));
        click(table.findViewById(R.id.delete_class_btn));
        int schedules = server.store().schedules.size();
        click(cellView(table, 0));
        pickCourse("语言");
        waitForToast("请先选择班级");
        // The count is unchanged: with no class chosen, picking a course stores nothing.
        assertEquals(schedules, server.store().schedules.size());
        assertFalse(table.isFinishing());
    }

    /** Monday's first lesson is filled, changed and cleared; the last 4 rows can't be removed. */
    @Test
    public void aCellIsFilledChangedAndCleared() {
        Store.Term term = currentTerm();
        CourseTableActivity table = openTable();
        // The table starts at the minimum of four rows, so deleting one is refused with an
        // immediate toast.
        click(table.findViewById(R.id.delete_class_btn));
        assertEquals("至少要有四节课,无法再删除", ShadowToast.getTextOfLatestToast());

        click(cellView(table, 0));
        pickCourse("语言");
        waitUntil(() -> "语言".equals(cell(table, 0)));
        // The new schedule belongs to the current term and maps lesson 1 to course 70, the course
        // picked as 语言. The change below expects 数学 as 71.
        assertEquals(term.id, monday().termId);
        assertEquals("{1=70}", monday().items.toString());

        click(cellView(table, 0));
        // Tapping a filled cell asks 您想要? with 修改 and 删除 instead of opening the picker straight
        // away.
        assertTrue(texts(table).contains("您想要?"));
        clickPrompt(table, "修改");
        pickCourse("数学");
        waitUntil(() -> "数学".equals(cell(table, 0)));
        assertEquals("{1=71}", monday().items.toString());

        click(cellView(table, 0));
        clickPrompt(table, "删除");
        waitUntil(() -> "".equals(cell(table, 0)));
        // Clearing empties the items but keeps the Schedule, so monday() is still found here.
        assertTrue(monday().items.isEmpty());

        // a fifth row comes locally and goes through the server; another class is chosen in the sheet
        click(table.findViewById(R.id.add_class_btn));
        assertTrue(texts(table).contains("5"));
        click(table.findViewById(R.id.delete_class_btn));
        waitUntil(() -> !texts(table).contains("5"));
        click(table.findViewById(R.id.ll_title));
        // The class sheet is a dialog; visibleTexts makes sure its title is actually shown before
        // 大一班 is picked from it.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(sheet).contains("选择班级"));
        click(findText(sheet, "大一班"));
        waitUntil(() -> texts(table).contains("大一班"));
    }

    /** A school course is added (not without a name), renamed and deleted in the course library. */
    @Test
    public void aCourseIsAddedRenamedAndDeleted() {
        CourseTableActivity table = openTable();
        bubble(table, "课程库");
        CourseListActivity list = next(table, CourseListActivity.class);
        waitUntil(() -> texts(list).contains("语言"));

        click(list.findViewById(R.id.add_btn));
        AddOrUpdateCourseActivity add = next(list, AddOrUpdateCourseActivity.class);
        // An empty name is refused right away, so the toast is read without waiting.
        click(add.findViewById(R.id.submit_btn));
        assertEquals("请填写课程名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.course_tv)).setText("科学");
        // Taps the third colour swatch, which the test expects to be saved as #66BB6A in the
        // course's content.
        click(((RecyclerView) add.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(2).itemView);
        click(add.findViewById(R.id.submit_btn));
        waitForToast("添加成功");
        Store.Course course = Store.find(server.store().courses, c -> "科学".equals(c.name));
        assertEquals("#66BB6A", course.content);
        // schoolId is an Integer in Store.Course, hence the boxed comparison; the test expects
        // type 2 for a course the school adds itself.
        assertEquals(Integer.valueOf(1), course.schoolId);
        assertEquals(2, course.type);

        waitUntil(() -> texts(list).contains("科学"));
        clickText(list, "科学");
        AddOrUpdateCourseActivity edit = next(list, AddOrUpdateCourseActivity.class);
        assertTrue(texts(edit).contains("修改课程"));
        ((EditText) edit.findViewById(R.id.course_tv)).setText("自然");
        click(edit.findViewById(R.id.submit_btn));
        waitForToast("修改成功");
        // course is the same Store object, so the rename is seen in its name without a new lookup.
        assertEquals("自然", course.name);

        waitUntil(() -> texts(list).contains("自然"));
        clickText(list, "自然");
        AddOrUpdateCourseActivity delete = next(list, AddOrUpdateCourseActivity.class);
        click(delete.findViewById(R.id.delete_btn));
        waitForToast("删除成功");
        assertNull(server.store().course(course.id));
        waitUntil(() -> !texts(list).contains("自然"));
    }

    /** A term is added (not without dates), a term holding a timetable is kept, the new one is chosen. */
    @Test
    public void aTermIsAddedAndOneHoldingATimetableIsKept() {
        Store.Term old = currentTerm();
        // A Monday schedule for class 21 in the current term, lesson 1 set to course 70, is put
        // straight into the store. The table then opens with 语言 in cell 0, and the term can't be
        // deleted later.
        Store.Schedule s = new Store.Schedule();
        s.id = server.store().newId();
        s.schoolId = 1;
        s.gradeId = 21;
        s.termId = old.id;
        s.dayOfWeek = 1;
        s.items.put(1, 70);
        server.store().schedules.add(s);
        CourseTableActivity table = openTable();
        waitUntil(() -> "语言".equals(cell(table, 0)));

        bubble(table, "学期设置");
        TermListActivity terms = next(table, TermListActivity.class);
        waitUntil(() -> texts(terms).contains("学期1"));
        click(terms.findViewById(R.id.add_btn));
        AddOrUpdateTermlActivity add = next(terms, AddOrUpdateTermlActivity.class);
        // Dates are checked in order: the start first, then the end, each with its own toast.
        click(add.findViewById(R.id.submit_btn));
        assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());
        pickDate(add, R.id.start_time_btn, 0);
        click(add.findViewById(R.id.submit_btn));
        assertEquals("请先选择结束时间", ShadowToast.getTextOfLatestToast());
        pickDate(add, R.id.stop_time_btn, 1);
        click(add.findViewById(R.id.submit_btn));
        waitForToast("添加成功");
        // New terms are appended, so the last one is the term just added; its span comes from the
        // end wheel being one year on.
        Store.Term term = server.store().terms.get(server.store().terms.size() - 1);
        assertEquals(1, term.schoolId);
        assertTrue(term.termEndTime - term.termStartTime > 360 * DAY);

        // the new term is listed first; the seeded one, holding Monday's 语言, is kept
        waitUntil(() -> texts(terms).contains("学期2"));
        View row = findText(terms.getWindow().getDecorView(), "学期2");
        while (row.findViewById(R.id.delete_btn) == null) row = (View) row.getParent();
        click(row.findViewById(R.id.delete_btn));
        clickPrompt(terms, "确定");
        waitForToast("该学期包含课表，无法删除");
        // The refusal keeps both the seeded term and the items of its schedule.
        assertNotNull(server.store().term(old.id));
        assertEquals("{1=70}", s.items.toString());

        // Choosing 学期1, the new term, finishes the list, and the table reloads for that term. With
        // no schedule in it, cell 0 becomes empty.
        clickText(terms, "学期1");
        assertTrue(terms.isFinishing());
        waitUntil(() -> "".equals(cell(table, 0)));
    }
}
