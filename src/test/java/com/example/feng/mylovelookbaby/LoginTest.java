/*
 * Logs in through the real screens against the test server's seeded store and checks the home
 * screen that follows. It checks the greeting name, which work tiles appear and in what order for
 * each school type, the avatar prompt for a teacher without one, and the message shown for a wrong
 * password. The saved-login cases launch again after logging in. They read the class list the app
 * stored on the device and check that the splash screen opens home only once, even when two
 * classes load.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.lzy.okgo.OkGo;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class LoginTest extends AppDriver {

    /**
     * Expected tile titles in on-screen order; assertTiles checks only their order and count, so
     * other texts between tiles do not fail it.
     */
    private static final String[] TILES_TYPE_0 = {"园所动态", "园长信箱", "校园相册", "营养食谱", "班级课表", "教师管理", "设备管理", "班级管理", "园所统计", "视频广场"};
    private static final String[] TILES_TYPE_1 = {"园所动态", "营养食谱", "校园相册", "教师管理", "视频广场", "班级管理", "园所统计"};

    /**
     * Each title must be found at a later index of the screen's text list than the title before
     * it. A missing title (indexOf gives -1) or a swapped pair therefore fails.
     */
    private void assertTiles(MainActivity main, String... titles) {
        List<String> texts = texts(main);
        int index = -1;
        for (String title : titles) {
            int at = texts.indexOf(title);
            assertTrue(title + " after the tile before it in " + texts, at > index);
            index = at;
        }
        FRefreshLayout grid = main.findViewById(R.id.frefresh_layout);
        // The grid's adapter holds one item more than the titles, hence the minus one.
        assertEquals(titles.length, grid.getRecyclerview().getAdapter().getItemCount() - 1);
    }

    @Test
    public void principalOfTypeZeroSchoolLogsInToTenTiles() {
        MainActivity main = loginAsPrincipal();
        assertTrue(texts(main).contains("张园长"));
        assertTiles(main, TILES_TYPE_0);
    }

    @Test
    public void principalOfTypeOneSchoolGetsSevenTiles() {
        assertTiles(login("13900000001", "654321"), TILES_TYPE_1);
    }

    @Test
    public void teacherWithoutAvatarIsAskedForOneOnceOnHome() {
        // The teacher's icon is emptied in the store before logging in, so the home screen sees a
        // teacher without an avatar.
        server.store().teacherByPhone("13800000002").teacherIcon = "";
        MainActivity main = login("13800000002", "123456");
        // Counting occurrences rather than checking presence also catches the prompt being shown
        // twice.
        assertEquals(1, Collections.frequency(texts(main), "去选择一个头像"));
    }

    @Test
    public void wrongPasswordShowsError104() {
        LoginActivity login = next(launch(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.account_edit)).setText(PRINCIPAL_PHONE);
        ((EditText) login.findViewById(R.id.password_edit)).setText("000000");
        click(login.findViewById(R.id.login_btn));
        // Waits until the error code reaches the screen before checking the message text shown
        // with it.
        waitUntil(() -> texts(login).toString().contains("104"));
        assertTrue(texts(login).toString(), texts(login).toString().contains("用户名或密码错误"));
    }

    @Test
    public void savedLoginGoesThroughSplashToHomeAndStoresClasses() {
        // The first login leaves a saved login, so the second launch skips the login screen and
        // goes through the splash to home.
        login("13800000002", "123456");
        MainActivity main = next(launch(), MainActivity.class);
        assertTrue(texts(main).contains("王老师"));
        List<ClassData> classes = LocalRepositoryImpl.getInstance(main).getClassDataList();
        assertEquals(1, classes.size());
        assertEquals("大一班", classes.get(0).getName());
    }

    @Test
    public void savedLoginOfATeacherWithTwoClassesOpensHomeOnceWithBoth() {
        // Gives the teacher a second class id, so the saved login has two classes to load and
        // store.
        server.store().teacherByPhone("13800000002").gradeIds.add(21);
        login("13800000002", "123456");
        Activity splash = launch();
        MainActivity main = next(splash, MainActivity.class);
        assertEquals(2, LocalRepositoryImpl.getInstance(main).getClassDataList().size());
        // Lets every call of the shared OkGo client finish and the looper drain. A late second
        // response that would open home again has then had its chance before the check that the
        // splash started nothing more.
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
