/*
 * Drives the settings screen under Robolectric. Each test logs in as the principal, opens settings
 * from home, and fires the web page's native bridge calls to reach the nickname, sex, education,
 * birthday, avatar, password, logout, remember-password and update-check flows. page() finds the
 * WebView's registered "jsbridgeNative" object by reflection, calls its callNative with an empty
 * callback id, and then idles. Results are checked twice: in the server's store through
 * principal(), and in what the app shows afterwards. The last two tests send key events to home to
 * check the back-press and volume behaviour.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.SettingActivity;
import com.example.feng.mylovelookbaby.mvp.ui.user.PasswordUpdateActivity;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import standin.Store;

/**
 * Native graphics lets the avatar test draw the loaded image and read a real pixel colour from it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends AppDriver {

    /**
     * Clicks the home screen's settings button and returns the SettingActivity that the click
     * started.
     */
    private SettingActivity openSettings(MainActivity main) {
        click(main.findViewById(R.id.set_btn));
        return next(main, SettingActivity.class);
    }

    /** Does what the settings page's script does: jsbridgeNative.callNative(handler, data, callbackId). */
    private void page(SettingActivity setting, String handler, String data) throws Exception {
        WebView web = setting.findViewById(R.id.webvieww);
        // The bridge is looked up under the same name the page's script calls.
        Object bridge = shadowOf(web).getJavascriptInterface("jsbridgeNative");
        Method callNative = bridge.getClass().getMethod("callNative", String.class, String.class, String.class);
        // getMethod finds only public methods. setAccessible still matters, because invoking a
        // public method through a non-public class from another package would otherwise be
        // refused.
        callNative.setAccessible(true);
        callNative.invoke(bridge, handler, data, "");
        // Idling after the call lets whatever the handler posts run before the caller looks for
        // the next screen or dialog.
        idle();
    }

    /**
     * Reads the principal's record from the server's store on every call, so the waitUntil lambdas
     * see later updates.
     */
    private Store.Teacher principal() {
        return server.store().teacherByPhone(PRINCIPAL_PHONE);
    }

    @Test
    public void nicknameChangedThroughInputScreenIsStoredAndShownInHomeHeader() throws Exception {
        MainActivity main = loginAsPrincipal();
        SettingActivity setting = openSettings(main);
        page(setting, "submitFromWeb", "userName");
        InputActivity input = next(setting, InputActivity.class);
        assertTrue(texts(input).contains("修改昵称"));
        ((EditText) input.findViewById(R.id.content_edit)).setText("张园长abcdefghij");
        click(input.findViewById(R.id.send_btn));
        assertTrue(input.isFinishing());

        // The typed name has 13 characters, and the stored and shown name keeps only the first 10
        // (张园长 plus abcdefg). The test therefore expects the input to be cut to ten characters
        // before it is saved.
        waitUntil(() -> texts(main).contains("张园长abcdefg"));
        assertEquals("张园长abcdefg", principal().teacherName);
        // the page gets the changed user through its "init" handler once it has loaded
        WebView web = setting.findViewById(R.id.webvieww);
        // The page-finished callback is invoked directly with the settings page's asset address,
        // so the client pushes the current user to the page as JavaScript.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/src/setting.html");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("张园长abcdefg"));
        // it has no rememberPassword, so the page leaves its 记住密码 box as it is
        assertFalse(shadowOf(web).getLastEvaluatedJavascript().contains("rememberPassword"));
    }

    @Test
    public void nicknameWithPunctuationIsRefusedAndEmptyInputKeepsInputScreen() throws Exception {
        SettingActivity setting = openSettings(loginAsPrincipal());
        page(setting, "submitFromWeb", "userName");
        InputActivity input = next(setting, InputActivity.class);
        // Sending while the box is empty must keep the input screen open and show the empty-input
        // error on it.
        click(input.findViewById(R.id.send_btn));
        assertFalse(input.isFinishing());
        assertTrue(texts(input).toString(), texts(input).contains(input.getString(R.string.error_input_empty)));

        ((EditText) input.findViewById(R.id.content_edit)).setText("张,园长");
        // A comma is refused. The refusal text shows on the settings screen, not the input screen,
        // and the stored name stays the seeded 张园长.
        click(input.findViewById(R.id.send_btn));
        assertTrue(texts(setting).toString(), texts(setting).contains("请检查您的输入，不允许包含,等字符"));
        assertEquals("张园长", principal().teacherName);
    }

    @Test
    public void sexEducationAndBirthdayPickedInDialogsAreStored() throws Exception {
        SettingActivity setting = openSettings(loginAsPrincipal());
        page(setting, "submitFromWeb", "sex");
        // Each handler opens a choice dialog, and the choice is clicked by its label. The stored
        // codes expected are 1 for 男 and 3 for 硕士（含）以上.
        clickText(setting, "男");
        waitUntil(() -> principal().sex == 1);
        page(setting, "submitFromWeb", "education");
        clickText(setting, "硕士（含）以上");
        waitUntil(() -> principal().education == 3);
        page(setting, "submitFromWeb", "birthTime");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date dialog unchanged stores today's date. Only the prefix is compared,
        // because birthTime carries a time part after the date.
        waitUntil(() -> principal().birthTime != null && principal().birthTime.startsWith(java.time.LocalDate.now().toString()));
    }

    @Test
    public void avatarPickedFromDeviceIsUploadedAndLoadedInHomeHeader() throws Exception {
        // The picture is written under DCIM on external storage so the picker's grid lists it as
        // its only image. A solid red image lets the home header prove, by colour, that the new
        // avatar arrived.
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/head.png");
        picture.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = loginAsPrincipal();
        SettingActivity setting = openSettings(main);
        page(setting, "submitFromWeb", "head");
        // The picker is started for result, so the test starts that intent itself, clicks the
        // single grid item and hands the grid's result code and intent back to settings.
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        ImageGridActivity grid = (ImageGridActivity) start(pick);
        GridView images = find(grid.getWindow().getDecorView(), GridView.class);
        waitUntil(() -> images.getAdapter().getCount() == 1);
        images.performItemClick(null, 0, 0);
        shadowOf(setting).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

        // t-10.png is the principal's seeded icon name. A different name means the upload finished
        // and was stored, and the file is then found under the teacher/ prefix.
        waitUntil(() -> !"t-10.png".equals(principal().teacherIcon));
        assertNotNull(server.store().files.get("teacher/" + principal().teacherIcon));
        ImageView head = main.findViewById(R.id.user_head_image);
        waitUntil(() -> centrePixel(head.getDrawable()) == Color.RED);
    }

    /** The centre colour of what the view shows; Glide cross-fades, so that is the top layer. */
    private static int centrePixel(Drawable drawable) {
        // Glide's cross-fade wraps the images in a LayerDrawable, and its last layer is the
        // incoming image.
        if (drawable instanceof LayerDrawable) {
            drawable = ((LayerDrawable) drawable).getDrawable(((LayerDrawable) drawable).getNumberOfLayers() - 1);
        }
        // Returns 0 when nothing has intrinsic size yet. Opaque red never equals 0, so waitUntil
        // keeps polling.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return 0;
        }
        // The drawable is drawn at its own size into a fresh bitmap, and the pixel at the halved
        // coordinates is read, for example (50, 50) for a 100 by 100 image.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new android.graphics.Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Depth-first search for the first view of the given type, the start view included. It returns
     * null when there is none, and it reaches the picker's GridView without knowing its id.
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

    @Test
    public void passwordChangeChecksOldPasswordThenLogsInAgainWithNewOne() throws Exception {
        MainActivity main = loginAsPrincipal();
        SettingActivity setting = openSettings(main);
        page(setting, "submitFromWeb", "updatePw");
        PasswordUpdateActivity update = next(setting, PasswordUpdateActivity.class);
        ((EditText) update.findViewById(R.id.password_old_edit)).setText("111111");
        ((EditText) update.findViewById(R.id.password_new_edit)).setText("abc789");
        ((EditText) update.findViewById(R.id.password_repeat_edit)).setText("abc789");
        // A wrong old password is refused with a toast, and the stored password stays
        // PRINCIPAL_PASSWORD.
        click(update.findViewById(R.id.submit_btn));
        assertEquals("原密码输入有误", ShadowToast.getTextOfLatestToast());
        assertEquals(PRINCIPAL_PASSWORD, principal().password);

        ((EditText) update.findViewById(R.id.password_old_edit)).setText(PRINCIPAL_PASSWORD);
        // Only the old-password box changes here, while the new and repeat boxes still hold
        // abc789.
        click(update.findViewById(R.id.submit_btn));
        waitUntil(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc789", principal().password);

        // Logging out and back in with abc789 proves that the server accepts the new password. The
        // phone box is left as logout fills it, which the next test checks.
        page(setting, "submitFromWeb", "logout");
        LoginActivity login = next(setting, LoginActivity.class);
        ((EditText) login.findViewById(R.id.password_edit)).setText("abc789");
        click(login.findViewById(R.id.login_btn));
        assertTrue(texts(next(login, MainActivity.class)).contains("张园长"));
    }

    @Test
    public void logoutReturnsToLoginScreenWithPhoneKept() throws Exception {
        MainActivity main = loginAsPrincipal();
        SettingActivity setting = openSettings(main);
        page(setting, "submitFromWeb", "logout");
        LoginActivity login = next(setting, LoginActivity.class);
        // Logout finishes both home and settings, so neither stays behind the login screen.
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertEquals(PRINCIPAL_PHONE, ((TextView) login.findViewById(R.id.account_edit)).getText().toString());
    }

    @Test
    public void rememberPasswordToggleIsSavedAndUpdateCheckAnswersLatestVersion() throws Exception {
        SettingActivity setting = openSettings(loginAsPrincipal());
        // The handler takes the string "false" and saves it locally, where it is read back through
        // the repository's shared instance.
        page(setting, "isRememberPassword", "false");
        assertFalse(LocalRepositoryImpl.getInstance(setting).getIsRememberPassword());
        page(setting, "submitFromWeb", "checkUpdate");
        // The update check is expected to find nothing newer and to say so in a toast.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeKeysLeaveHomeOpen() {
        MainActivity main = loginAsPrincipal();
        // Two volume-down presses must not count as the double back press that closes home.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeClosesOnlyOnSecondKeyPress() {
        MainActivity main = loginAsPrincipal();
        // The first back press only shows the press-again toast. The second, sent right after it,
        // finishes home.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
