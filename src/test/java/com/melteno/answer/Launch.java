package com.melteno.answer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melteno.answer.model.DbInitModel;
import com.melteno.answer.util.ConstantUtil;

import org.litepal.LitePal;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Starts the app as the launcher does and waits for the import that runs in the background. */
public final class Launch {

    private Launch() {
    }

    public static WelcomeActivity welcome() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    /** Whether the import has written its success row. */
    public static boolean imported() {
        return LitePal.where("initSuccess == 1").findFirst(DbInitModel.class) != null;
    }

    /** Idles the main looper until done holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier done) {
        // 1000 rounds of 10 ms give the ten-second limit. The import runs off the main thread, so
        // the looper is idled each round to run whatever it posts back.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A first start: OK on the prompt, then the import; returns the intent for the next screen. */
    public static Intent firstStart() {
        WelcomeActivity welcome = welcome();
        welcome.findViewById(R.id.bt_ok_id).performClick();
        waitFor(welcome::isFinishing);
        // Only valid after finishing; this takes the single intent the welcome screen started.
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** A later start that also lists the test banks of that category type, as an update brings them. */
    public static void startWith(String type) {
        // The map is static. It must be removed in finally, or later tests in the same JVM would
        // import this type too.
        ConstantUtil.CATEGORY_TYPE_LIST.put(type, "测试");
        try {
            WelcomeActivity welcome = welcome();
            waitFor(welcome::isFinishing);
        } finally {
            ConstantUtil.CATEGORY_TYPE_LIST.remove(type);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
