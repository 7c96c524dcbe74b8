package com.example.feng.mylovelookbaby;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import static org.robolectric.Shadows.shadowOf;

import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=StartApp).
 * Does the host's part: starts the backend stand-in, points the app's fixed addresses at it, launches the app from
 * its launcher entry and reports the screen it reaches, with a PNG of it in target/screenshots/.
 * With -Dlogin=PHONE/PASSWORD it also logs in from the login screen, as a user would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppDriver {

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        screen = next(screen, LoginActivity.class);
        String login = System.getProperty("login", "");
        if (login.contains("/")) {
            ((EditText) screen.findViewById(R.id.account_edit)).setText(login.substring(0, login.indexOf('/')));
            ((EditText) screen.findViewById(R.id.password_edit)).setText(login.substring(login.indexOf('/') + 1));
            click(screen.findViewById(R.id.login_btn));
            Activity from = screen;
            waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
            screen = start(shadowOf(from).getNextStartedActivity());
        }
        idle();
        report(screen);
    }

    private void report(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("SCREEN " + screen.getClass().getName());
        for (String text : visibleTexts(root)) {
            System.out.println("  TEXT " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshots", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG " + png.getAbsolutePath());
    }
}
