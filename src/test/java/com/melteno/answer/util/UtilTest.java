/*
 * Robolectric tests of three helpers. The first checks that LogUtil appends debug and error lines
 * to a per-day file under the application's external files directory. The second checks that
 * PermissionHelper reports only the storage permissions still missing. The third checks that
 * ExecutorsUtil runs work off the calling thread.
 */
package com.melteno.answer.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/** The public helpers: the daily log file, the storage permissions and the background executor. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void logLinesGoToTheDailyFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // LogUtil.init is given the application before any log call, and the test then looks for
        // the file under that same application's directory.
        LogUtil.init(app);

        LogUtil.d("UtilTest", "first line");
        LogUtil.e("UtilTest", "second line");

        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        File log = new File(app.getExternalFilesDir(null), "Logs/log_" + day + ".log");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // endsWith is used because the day's file can already hold earlier lines. The second line
        // shows the layout: day, level letter, tag, message.
        assertTrue(text, text.endsWith(" d UtilTest first line\n" + day + " e UtilTest second line\n"));
    }

    @Test
    public void permissionsNotYetGrantedAreAskedFor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String read = Manifest.permission.READ_EXTERNAL_STORAGE;

        // Robolectric starts with neither permission granted. The missing ones come back write
        // first, and once both are granted the result is null rather than an empty array.
        assertArrayEquals(new String[]{write, read}, PermissionHelper.getPermission(activity));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(write);
        assertArrayEquals(new String[]{read}, PermissionHelper.getPermission(activity));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(read);
        assertNull(PermissionHelper.getPermission(activity));
    }

    @Test
    public void executorRunsTasksInTheBackground() throws Exception {
        AtomicBoolean ran = new AtomicBoolean();
        Thread main = Thread.currentThread();

        // get() blocks until the task finishes, so ran is set before the assertion reads it.
        ExecutorsUtil.getInstance().submit(() -> ran.set(Thread.currentThread() != main)).get();

        assertTrue(ran.get());
        // A null task is expected to give null back instead of throwing.
        assertNull(ExecutorsUtil.getInstance().submit(null));
    }
}
