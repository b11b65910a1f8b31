package com.melteno.answer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as the Android host: launches WelcomeActivity as the launcher
 * does, lets the import finish, taps OK as a first-time user would, starts the activity that
 * WelcomeActivity asked for and prints the texts of each screen. Run by the README's start
 * command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws ClassNotFoundException {
        Activity welcome = Launch.welcome();
        print(welcome);
        // OK is tapped only after the import, so the next screen shows the imported bank.
        Launch.waitFor(Launch::imported);
        welcome.findViewById(R.id.bt_ok_id).performClick();
        Launch.waitFor(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // Resolved by name, so whichever activity WelcomeActivity chose is the one opened.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        print(Launch.open(screen, next));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // INVISIBLE and GONE views are skipped with all their children, so only what a user sees
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // An unlaid-out AdapterView may have no children, so every item comes from its adapter.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                print(list.getAdapter().getView(i, null, list));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
