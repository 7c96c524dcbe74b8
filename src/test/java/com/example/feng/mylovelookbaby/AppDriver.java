package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity;
import com.example.uilibrary.dialog.PromptDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Server;

/**
 * Drives the app as the host would: the backend stand-in runs in-process, the JVM proxy setting points the app's
 * fixed addresses at it, and screens are opened by following the intents the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public abstract class AppDriver {
    /** The seeded principal of the type-0 school (stubs/server/resources/standin/seed.json). */
    public static final String PRINCIPAL_PHONE = "13800000001";
    public static final String PRINCIPAL_PASSWORD = "123456";

    protected Server server;

    @Before
    public void startServer() {
        server = Server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    /** Singletons that a new process would start without; the sandbox keeps them from one test to the next. */
    private static final String[][] PROCESS_STATICS = {
            {"com.example.feng.mylovelookbaby.Fapp", "application", "context"},
            {"com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl", "instance"},
            {"com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl", "instance"},
            {"com.example.feng.mylovelookbaby.support.permission.PermissionManager", "instance"},
            {"com.example.feng.mylovelookbaby.support.rxbus.RxBus", "defaultInstance"},
            {"com.example.feng.mylovelookbaby.support.utils.PreferencesUtil", "context"},
            {"com.example.feng.mylovelookbaby.db.DbManager", "instance"},
            {"com.example.uilibrary.date.bizs.calendars.DPCManager", "instance"},
            {"com.example.uilibrary.manager.AppManager", "instance"},
            {"com.zero.cdownload.CDownload", "instance"},
            {"com.lzy.imagepicker.ImagePicker", "instance"},
            {"com.lzy.okgo.OkGo", "instance", "context"},
            {"com.igexin.sdk.PushManager", "instance"},
    };

    @After
    public void stopServer() throws Exception {
        server.stop();
        for (String[] statics : PROCESS_STATICS) {
            for (int i = 1; i < statics.length; i++) {
                java.lang.reflect.Field field = Class.forName(statics[0]).getDeclaredField(statics[i]);
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        // a new process starts with no prompt listed either
        PromptDialog.dialogList.clear();
    }

    /** Logs in from the login screen that a launch with no saved login reaches, and returns the home screen. */
    protected MainActivity login(String phone, String password) {
        LoginActivity login = next(launch(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.account_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.password_edit)).setText(password);
        click(login.findViewById(R.id.login_btn));
        return next(login, MainActivity.class);
    }

    protected MainActivity loginAsPrincipal() {
        return login(PRINCIPAL_PHONE, PRINCIPAL_PASSWORD);
    }

    /** Taps the home grid's tile with this title and opens the screen it starts. */
    protected <T extends Activity> T openTile(MainActivity main, String title, Class<T> expected) {
        clickText(main, title);
        return next(main, expected);
    }

    /** Taps the visible view showing exactly this text (or its nearest clickable parent), as a user would. */
    protected void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no visible text " + text + " in " + visibleTexts(activity.getWindow().getDecorView()), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The visible view showing exactly this text, or null. */
    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts visible on an activity's screen. */
    protected List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** Launches the app from the manifest's launcher entry, answering the permission prompts as a user who allows them. */
    protected Activity launch() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher entry", intent);
        Activity activity = start(intent);
        Intent prompt = shadowOf(activity).peekNextStartedActivityForResult() == null ? null
                : shadowOf(activity).peekNextStartedActivityForResult().intent;
        if (prompt != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(prompt.getAction())) {
            shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).getNextStartedActivity();
            String[] names = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            Intent answer = new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
            shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, answer);
        }
        idle();
        return activity;
    }

    /** Opens the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        assertNotNull("not an activity of the app: " + intent, intent.getComponent());
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until {@code from} starts another activity and opens it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            fail("expected " + expected.getName() + " but " + started[0].getComponent().getClassName() + " was started");
        }
        return (T) start(started[0]);
    }

    /** Runs the main looper, letting network callbacks arrive, until the condition holds (20 s at most). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and lets ButterKnife's debounce re-arm. */
    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
