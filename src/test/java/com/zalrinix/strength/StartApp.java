package com.zalrinix.strength;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalrinix.strength.Activities.Main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the host's part only. Robolectric launches MainActivity the way
 * the launcher would, shows the activity it opens in turn, prints the texts on screen and writes
 * a screenshot to target/start-screen.png. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks that setup left on the main looper, so an activity they start is recorded
        // too.
        TestApp.idle();
        // Robolectric only records a started activity and does not launch it; null means
        // MainActivity opened nothing.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            System.out.println("MainActivity shows: " + TestApp.texts(screen));
            System.out.println("MainActivity opens " + next.getComponent().getClassName());
            // The recorded intent goes to the new activity, so its extras reach it.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            TestApp.idle();
        }
        System.out.println(screen.getClass().getSimpleName() + " shows: " + TestApp.texts(screen));

        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        // The target folder may not exist yet, and the stream below fails without it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
