/*
 * Checks the principal's 教师管理 screens: adding a teacher with an uploaded avatar, editing a name,
 * assigning classes, deleting, and refusing a malformed or taken phone. Each test opens the list
 * through openTeachers(). It then works the add, edit or class screen, and checks both the
 * server's store and the list after it reloads. Rows are reached by climbing from a text to the
 * RecyclerView's direct child. Avatars come from a green PNG written to external storage, picked
 * through the image picker, and verified by the centre pixel of the row's image.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.mvp.ui.work.teacher.AddTeacherActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.teacher.ClassListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.teacher.TeacherListActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import standin.Store;

public class TeachersTest extends AppDriver {

    /** Home → 教师管理, once the seeded teachers show. */
    private TeacherListActivity openTeachers() {
        TeacherListActivity list = openTile(loginAsPrincipal(), "教师管理", TeacherListActivity.class);
        // Waiting for the seeded 王老师 means the list request has answered before a test taps any
        // row.
        waitUntil(() -> texts(list).contains("王老师"));
        return list;
    }

    /** The list row (the RecyclerView's child) showing this text. */
    private static View row(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Picks a green picture from the device as the avatar and waits for its upload. */
    private void pickAvatar(AddTeacherActivity add) throws Exception {
        // The picture is written under DCIM so the picker's grid lists it as its only image. Solid
        // green lets the list row's avatar be checked by colour.
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/teacher.png");
        picture.getParentFile().mkdirs();
        Bitmap green = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(add.findViewById(R.id.teacher_head_image));
        // The picker is started for result, so the test starts that intent, clicks the single grid
        // item and returns the grid's result to the add screen.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        ImageGridActivity grid = (ImageGridActivity) start(pick);
        GridView images = find(grid.getWindow().getDecorView(), GridView.class);
        waitUntil(() -> images.getAdapter().getCount() == 1);
        images.performItemClick(null, 0, 0);
        shadowOf(add).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // The add screen shows 头像上传成功 once the upload has answered, and submitting without an
        // avatar is refused.
        waitUntil(() -> texts(add).contains("头像上传成功"));
    }

    /** Fills name and phone, picks today as birthday, 男 and 本科. */
    private void fill(AddTeacherActivity add, String name, String phone) {
        ((EditText) add.findViewById(R.id.name_edit)).setText(name);
        ((EditText) add.findViewById(R.id.phone_edit)).setText(phone);
        click(add.findViewById(R.id.birthday_btn));
        // The birthday dialog is confirmed unchanged, so the birthday is today.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        click(add.findViewById(R.id.sex_btn));
        clickText(add, "男");
        click(add.findViewById(R.id.education_btn));
        clickText(add, "本科");
    }

    /** Native graphics, so that the row's avatar is really drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newTeacherWithAvatarShowsInTheList() throws Exception {
        TeacherListActivity list = openTeachers();
        click(list.findViewById(R.id.add_btn));
        AddTeacherActivity add = next(list, AddTeacherActivity.class);
        assertTrue(texts(add).contains("添加教师"));
        pickAvatar(add);
        fill(add, "李老师", "13700000009");
        // Submit sends the filled form together with the uploaded avatar.
        click(add.findViewById(R.id.submit_btn));

        waitUntil(add::isFinishing);
        Store.Teacher t = server.store().teacherByPhone("13700000009");
        assertEquals("李老师", t.teacherName);
        assertEquals(1, t.schoolId);
        assertEquals(0, t.type);
        assertEquals(1, t.sex);
        assertEquals(1, t.education);
        // The stored birthTime is the shown date with 01:01:01 appended. The new teacher gets
        // school 1, type 0, and code 1 for both 男 and 本科.
        assertEquals(((TextView) add.findViewById(R.id.birthday_tv)).getText() + " 01:01:01", t.birthTime);
        assertNotNull(server.store().files.get("teacher/" + t.teacherIcon));
        waitUntil(() -> texts(list).contains("李老师"));
        ImageView head = row(list, "李老师").findViewById(R.id.dishes_image);
        // The row's image must show the uploaded green picture once Glide has loaded it into the
        // list.
        waitUntil(() -> centrePixel(head.getDrawable()) == Color.GREEN);
    }

    @Test
    public void editedNameIsStored() {
        TeacherListActivity list = openTeachers();
        clickText(list, "王老师");
        AddTeacherActivity edit = next(list, AddTeacherActivity.class);
        assertTrue(texts(edit).contains("修改教师"));
        // The edit screen opens with the seeded birthday and a phone box that cannot take focus. A
        // dialog explains that the phone is the login account, and its positive button is clicked
        // before typing.
        assertTrue(texts(edit).toString(), texts(edit).contains("1992-08-15"));
        assertFalse(edit.findViewById(R.id.phone_edit).isFocusable());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("教师手机号为登陆账号即不可更改"));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) edit.findViewById(R.id.name_edit)).setText("王丽");
        click(edit.findViewById(R.id.submit_btn));

        waitUntil(edit::isFinishing);
        // Only the name changes. Teacher 11 keeps the seeded phone, birthday and class list [20].
        Store.Teacher t = server.store().teacher(11);
        assertEquals("王丽", t.teacherName);
        assertEquals("13800000002", t.phone);
        assertEquals("1992-08-15 01:01:01", t.birthTime);
        assertEquals(Arrays.asList(20), t.gradeIds);
        waitUntil(() -> texts(list).contains("王丽"));
    }

    @Test
    public void assignedClassesAreStoredAndTickedNextTime() {
        TeacherListActivity list = openTeachers();
        // 孙老师 starts with no class, and 分配班级 in that row opens the class list.
        click(findText(row(list, "孙老师"), "分配班级"));
        ClassListActivity classes = next(list, ClassListActivity.class);
        waitUntil(() -> texts(classes).contains("小二班"));
        clickText(classes, "大一班");
        clickText(classes, "小二班");
        // Ticking 大一班 and 小二班 stores grade ids 20 and 21 for teacher 13, and the row's 暂未分配班级 note
        // disappears.
        click(classes.findViewById(R.id.submit_btn));

        waitUntil(classes::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Store.Teacher t = server.store().teacher(13);
        assertEquals(2, t.gradeIds.size());
        assertTrue(t.gradeIds.containsAll(Arrays.asList(20, 21)));
        waitUntil(() -> findText(row(list, "孙老师"), "暂未分配班级") == null);

        // When the class list is reopened, both classes must be ticked, which shows that the
        // screen reads the teacher's stored grades.
        click(findText(row(list, "孙老师"), "分配班级"));
        ClassListActivity again = next(list, ClassListActivity.class);
        waitUntil(() -> texts(again).contains("小二班"));
        assertTrue(((CheckBox) row(again, "大一班").findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) row(again, "小二班").findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void deletedTeacherLeavesTheList() {
        TeacherListActivity list = openTeachers();
        // 删除 in 赵老师's row first asks for confirmation. After 确定, teacher 12 is gone from the store
        // and the other rows stay.
        click(findText(row(list, "赵老师"), "删除"));
        assertTrue(texts(list).contains("您确定要删除？"));
        clickText(list, "确定");

        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().teacher(12));
        waitUntil(() -> !texts(list).contains("赵老师"));
        assertTrue(texts(list).contains("王老师"));
    }

    @Test
    public void phoneOfWrongFormOrTakenIsRefused() throws Exception {
        TeacherListActivity list = openTeachers();
        // The teacher count before any attempt, used to prove that the refused attempts add
        // nothing.
        int teachers = server.store().teachers.size();
        click(list.findViewById(R.id.add_btn));
        AddTeacherActivity add = next(list, AddTeacherActivity.class);
        click(add.findViewById(R.id.submit_btn));
        // Submitting without an avatar is refused first, before any field is checked.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        pickAvatar(add);
        fill(add, "周老师", "12345678901");
        click(add.findViewById(R.id.submit_btn));
        // 12345678901 has eleven digits but fails the phone format check, which is reported in a
        // toast.
        assertEquals("手机号码 格式不正确！", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.phone_edit)).setText("13800000002");
        // 13800000002 is teacher 11's phone. The server refuses it with code 101, the error shows
        // on the add screen, and that screen stays open.
        click(add.findViewById(R.id.submit_btn));
        waitUntil(() -> texts(add).contains("错误代码：101,该手机已经被注册过，请更换后再试"));
        assertFalse(add.isFinishing());
        assertEquals(teachers, server.store().teachers.size());
    }

    /** The centre colour of what the view shows; Glide cross-fades, so that is the top layer. */
    private static int centrePixel(Drawable drawable) {
        // The last layer of a cross-fade is the incoming image, so that layer is the one whose
        // colour counts.
        if (drawable instanceof LayerDrawable) {
            drawable = ((LayerDrawable) drawable).getDrawable(((LayerDrawable) drawable).getNumberOfLayers() - 1);
        }
        // Returns 0 before anything with intrinsic size is shown, which opaque green never equals,
        // so waitUntil keeps polling.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return 0;
        }
        // Draws at the drawable's own size and reads the pixel at the halved coordinates, for
        // example (50, 50) for 100 by 100.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Depth-first search for the first view of the type, the start view included. It returns null
     * when there is none, and finds the picker's GridView without its id.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
