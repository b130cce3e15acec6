/*
 * Starts the app from its launcher intent, as the system would, and follows each activity the
 * previous one starts until a screen starts nothing. It then prints that screen's simple class
 * name and the visible text in its view tree. print() walks the tree depth first and skips hidden
 * branches.
 */
package com.pellerel.spintoearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part (README: start the app): opens the launcher activity as Android would, follows
 * it to the screen it reaches and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = null;
        // getNextStartedActivity returns null once a screen started nothing, which ends the loop
        // with screen holding the last activity reached.
        while (intent != null) {
            // An intent names its target only by class name, so the activity class is loaded by
            // reflection before it is built with that same intent.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * A view that is not VISIBLE is skipped together with all its children. A TextView with text
     * prints that text, which includes filled EditText fields. A ViewGroup is searched child by
     * child, and any other view prints nothing.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
