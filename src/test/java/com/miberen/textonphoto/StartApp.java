package com.miberen.textonphoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miberen.textonphoto.Activities.SplashScreen;

import imagesearch.ImageSearchServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here: runs the launcher in Robolectric, through the splash to the home screen,
 * and writes what the screen shows to target/screens/home.png. Run it with
 * `mvn -B test -Dtest=StartApp` (it is not part of the test run).
 * <p>
 * `-Dstart.steps="text:Create;id:fab_next;back"` then acts as a user would, one step at a time,
 * writing target/screens/step-N.png after each: `text:X` taps the shown view whose text or
 * description is X, `id:X` the shown view with that id (either one, if not clickable, taps its
 * row), `back` presses back, `wait:MS` lets MS milliseconds pass. A started activity becomes the
 * current screen; a shown dialog is tapped first.
 * Each screen is written after a second of real time, so that pictures loaded in the background
 * (Glide, the image search) show.
 * <p>
 * `-Dstart.store.images=<folder>` starts the stand-in image search service (stubs/imagesearch)
 * over that folder's images for the store, e.g. `-Dstart.store.images=src/main/assets/store`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class StartApp {
    private Activity current;

    @Test
    public void start() throws Exception {
        String images = System.getProperty("start.store.images");
        ImageSearchServer server = images == null ? null : new ImageSearchServer(new File(images), 0);
        if (server != null) {
            System.setProperty("store.search.url", server.url());
        }
        current = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle(SplashScreen.DELAY_MILLIS);
        follow();
        save(current, "home");
        String steps = System.getProperty("start.steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            run(step.trim());
            idle(0);
            follow();
            settle(1000);
            save(current, "step-" + (++n));
        }
        if (server != null) {
            server.stop();
        }
    }

    private void run(String step) {
        System.out.println("Step: " + step);
        if (step.equals("back")) {
            current.onBackPressed();
            return;
        }
        String[] parts = step.split(":", 2);
        if (parts[0].equals("wait")) {
            settle(Long.parseLong(parts[1]));
            return;
        }
        View target = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            target = find(dialog.getWindow().getDecorView(), parts[0], parts[1]);
        }
        if (target == null) {
            target = find(current.getWindow().getDecorView(), parts[0], parts[1]);
        }
        if (target == null) {
            throw new AssertionError("Nothing shown matches " + step);
        }
        target.performClick();
    }

    private View find(View view, String kind, String value) {
        if (!view.isShown()) {
            return null;
        }
        if ((kind.equals("id") && view.getId() != View.NO_ID
                && value.equals(view.getResources().getResourceEntryName(view.getId())))
                || (kind.equals("text") && (value.equals(String.valueOf(view.getContentDescription()))
                || (view instanceof TextView && value.contentEquals(((TextView) view).getText()))))) {
            // A label or picture inside a row taps its row.
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), kind, value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void follow() throws Exception {
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(current.getPackageName())) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
            idle(0);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets real time pass, a little at a time, running what background work posts to the screen.
     */
    private static void settle(long millis) {
        for (long time = 0; time < millis; time += 50) {
            idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Whether the dialog belongs to the activity: its owner, or the context it was made with.
     */
    private static boolean shownOver(Dialog dialog, Activity activity) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && context != activity) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return dialog.getOwnerActivity() == activity || context == activity;
    }

    public static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && shownOver(dialog, activity)) {
            root = dialog.getWindow().getDecorView();
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
