/*
 * Drives the app's background work after a principal login and checks it from outside. One test
 * follows the push-registration service that login starts and polls until the server's record for
 * teacher 10 holds a client id. It then checks that reopening home starts exactly one more
 * registration. The other two tests send an uncaught exception through the installed handlers,
 * from the main thread and from a worker thread. For each, they expect one report file in an
 * outbox folder on external storage and a dialog.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;

import com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class BackgroundJobsTest extends AppDriver {

    @Test
    public void loggingInRegistersPushAndTheClientIdReachesTheServer() {
        loginAsPrincipal();
        // getNextStartedService pops the oldest queued start intent, so this consumes the login's
        // registration, and later polls only see starts made after it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DemoIntentService.class.getName(), started.getComponent().getClassName());
        // Robolectric doesn't run started services by itself, so the service is built with the
        // captured intent and its command is run here. The client id then reaches the server
        // asynchronously, hence the poll.
        Robolectric.buildService(DemoIntentService.class, started).create().startCommand(0, 1);
        waitUntil(() -> server.store().teacher(10).clientId != null);

        // the next home open registers again and hands the client id over once
        next(launch(), MainActivity.class);
        // Exactly one further start is expected: the first poll must find one and the second must
        // find the queue empty, so a second registration would fail here.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void uncaughtExceptionOnMainThreadShowsDialogAndMailsReport() throws Exception {
        loginAsPrincipal();
        Thread main = Thread.currentThread();
        // Calling the installed handler directly lets the app's crash handling run while the test
        // thread keeps going.
        main.getUncaughtExceptionHandler().uncaughtException(main, new IllegalStateException("boom in test"));
        File outbox = new File(Environment.getExternalStorageDirectory(), "outbox");
        // Report and dialog may come later, so both are polled. Requiring exactly one file also
        // shows that the crash wrote a single report.
        waitUntil(() -> outbox.listFiles() != null && outbox.listFiles().length == 1
                && ShadowAlertDialog.getLatestAlertDialog() != null);
        String mail = new String(Files.readAllBytes(outbox.listFiles()[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(mail, mail.contains("IllegalStateException: boom in test"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("出错了", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void uncaughtExceptionOnABackgroundThreadIsReportedToo() throws Exception {
        loginAsPrincipal();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in background");
        });
        worker.start();
        // The thread sets no handler of its own, so its exception goes through the default
        // handler. Joining ensures the thread has ended before polling.
        worker.join();
        File outbox = new File(Environment.getExternalStorageDirectory(), "outbox");
        waitUntil(() -> outbox.listFiles() != null && outbox.listFiles().length == 1
                && ShadowAlertDialog.getLatestAlertDialog() != null);
        String mail = new String(Files.readAllBytes(outbox.listFiles()[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(mail, mail.contains("IllegalStateException: boom in background"));
    }
}
