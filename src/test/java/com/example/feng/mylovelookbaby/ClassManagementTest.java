/*
 * Exercises class administration as the principal, acting through the screens and then reading the
 * server's Store to see what the requests saved. One test creates a class with a type, two
 * teachers and a camera, then checks the links in the store. It also reopens the class and checks
 * that both pickers show the saved choices. Another deletes a class and checks that its links to
 * teachers, cameras and children go with it. The last submits an incomplete form and expects a
 * toast for each missing field, with the class count unchanged.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.AddClassActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.ClassControlListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.DeviceListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.TeacherSelectListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.Store;

public class ClassManagementTest extends AppDriver {

    /** Home → 班级管理, once the seeded classes show. */
    private ClassControlListActivity openClasses() {
        // Waiting for 小二班 ensures the list request has answered before a test taps a row or the
        // add button.
        ClassControlListActivity list = openTile(loginAsPrincipal(), "班级管理", ClassControlListActivity.class);
        waitUntil(() -> texts(list).contains("小二班"));
        return list;
    }

    /** The list row (the RecyclerView's child) showing this text. */
    private static View row(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static boolean ticked(Activity picker, String name) {
        return ((CheckBox) row(picker, name).findViewById(R.id.checkbox)).isChecked();
    }

    private static boolean cameraTicked(Activity picker, String name) {
        // The camera picker marks a chosen camera by showing select_label rather than with a
        // checkbox, so that view's visibility stands for the tick.
        return row(picker, name).findViewById(R.id.select_label).getVisibility() == View.VISIBLE;
    }

    private Store.Grade grade(String name) {
        // Linear scan by name; returns null when no class has that name, so it is only read after
        // the save has finished.
        for (Store.Grade g : server.store().grades) if (name.equals(g.name)) return g;
        return null;
    }

    @Test
    public void classWithTeachersAndCameraIsListedAndEditedWithThem() {
        ClassControlListActivity list = openClasses();
        click(list.findViewById(R.id.add_btn));
        AddClassActivity add = next(list, AddClassActivity.class);
        ((EditText) add.findViewById(R.id.name_edit)).setText("中三班");
        click(add.findViewById(R.id.grade_type_btn));
        clickText(add, "中班");
        click(add.findViewById(R.id.teacher_btn));
        TeacherSelectListActivity teachers = next(add, TeacherSelectListActivity.class);
        waitUntil(() -> texts(teachers).contains("赵老师"));
        clickText(teachers, "王老师");
        clickText(teachers, "赵老师");
        click(teachers.findViewById(R.id.submit_btn));
        // Submitting the teacher picker finishes it and hands the choice back, which is why the
        // following taps go to the add screen again.
        assertTrue(teachers.isFinishing());
        click(add.findViewById(R.id.device_btn));
        DeviceListActivity cameras = next(add, DeviceListActivity.class);
        waitUntil(() -> texts(cameras).contains("操场"));
        clickText(cameras, "操场");
        click(cameras.findViewById(R.id.submit_btn));
        assertTrue(texts(add).contains("操场"));
        click(add.findViewById(R.id.submit_btn));

        // Saving is asynchronous; the add screen finishing marks the server's answer, and only
        // then is the Store read.
        waitUntil(add::isFinishing);
        // A null next activity shows that tapping 操场 in the camera picker only ticked it and
        // opened nothing else.
        assertNull("a tap in the picker only picks", shadowOf(cameras).getNextStartedActivity());
        Store.Grade g = grade("中三班");
        // The test expects the 中班 entry to be saved as type 3 with that label in gradeName, under
        // the principal's school 1.
        assertEquals(3, g.type);
        assertEquals("中班", g.gradeName);
        assertEquals(1, g.schoolId);
        // Both chosen teachers (11 and 12) must now list the new class id, and camera 52 must list
        // exactly that one class.
        assertTrue(server.store().teacher(11).gradeIds.contains(g.id));
        assertTrue(server.store().teacher(12).gradeIds.contains(g.id));
        assertEquals(Arrays.asList(g.id), server.store().channel(52).gradeIds);
        waitUntil(() -> texts(list).contains("中三班"));

        clickText(list, "中三班");
        AddClassActivity edit = next(list, AddClassActivity.class);
        assertTrue(texts(edit).contains("修改班级"));
        assertTrue(texts(edit).contains("中班"));
        waitUntil(() -> texts(edit).contains("操场"));
        String shown = ((TextView) edit.findViewById(R.id.teacher_tv)).getText().toString();
        assertTrue(shown, shown.contains("王老师") && shown.contains("赵老师"));
        click(edit.findViewById(R.id.teacher_btn));
        TeacherSelectListActivity teachersAgain = next(edit, TeacherSelectListActivity.class);
        waitUntil(() -> texts(teachersAgain).contains("孙老师"));
        // Reopening the pickers from the edit screen must preselect the saved choices: both chosen
        // teachers ticked and 孙老师 not, 操场 marked and 大门 not.
        assertTrue(ticked(teachersAgain, "王老师") && ticked(teachersAgain, "赵老师"));
        assertFalse(ticked(teachersAgain, "孙老师"));
        click(edit.findViewById(R.id.device_btn));
        DeviceListActivity camerasAgain = next(edit, DeviceListActivity.class);
        waitUntil(() -> texts(camerasAgain).contains("大门"));
        assertTrue(cameraTicked(camerasAgain, "操场"));
        assertFalse(cameraTicked(camerasAgain, "大门"));
    }

    @Test
    public void deletedClassTakesItsLinksAlong() {
        ClassControlListActivity list = openClasses();
        // Searching for 删除 within the 小二班 row, not the whole screen, presses that class's delete
        // button rather than another row's.
        click(findText(row(list, "小二班"), "删除"));
        assertTrue(texts(list).contains("班级相关的所有数据都会被删除，请谨慎选择"));
        clickText(list, "确定");

        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> !texts(list).contains("小二班"));
        Store s = server.store();
        // Deleting class 21 must remove the grade itself and strip its id from teacher 12 and from
        // camera 50, which keeps only 20. It must also remove every child in that class, while 大一班
        // stays listed.
        assertEquals(null, s.grade(21));
        assertFalse(s.teacher(12).gradeIds.contains(21));
        assertEquals(Arrays.asList(20), s.channel(50).gradeIds);
        assertTrue(s.children.stream().noneMatch(c -> c.gradeId == 21));
        assertTrue(texts(list).contains("大一班"));
    }

    @Test
    public void classNeedsNameAndType() {
        ClassControlListActivity list = openClasses();
        // Counted before the attempts, so the last assertion proves that neither refused submit
        // added a class.
        int classes = server.store().grades.size();
        click(list.findViewById(R.id.add_btn));
        AddClassActivity add = next(list, AddClassActivity.class);
        click(add.findViewById(R.id.submit_btn));
        // The name is checked before the type: an empty form reports the missing name, and only
        // once a name is filled does the type message appear.
        assertEquals("请填写班级名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name_edit)).setText("中三班");
        click(add.findViewById(R.id.submit_btn));
        assertEquals("请选择班级类型", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(classes, server.store().grades.size());
    }
}
