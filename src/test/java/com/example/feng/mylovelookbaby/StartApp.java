package com.example.feng.mylovelookbaby;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=StartApp).
 * Does the host's part: starts the backend stand-in, points the app's fixed addresses at it, launches the app from
 * its launcher entry and reports the screen it reaches, with a PNG of it in target/screenshots/.
 * With -Dlogin=PHONE/PASSWORD it then logs in from the login screen, as a user would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppDriver {

    @Test
    public void start() throws Exception {
        String login = System.getProperty("login", "");
        Activity screen = login.contains("/")
                ? login(login.substring(0, login.indexOf('/')), login.substring(login.indexOf('/') + 1))
                : next(launch(), LoginActivity.class);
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
