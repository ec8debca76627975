/*
 * Follows the package's own launch path instead of a fixed class. It reads every permission the
 * package requests and grants them all. It builds whatever activity the launch Intent names, then
 * builds the next screen from the Intent that activity starts. TestSupport.settle runs between the
 * steps so timers and background threads can act. Visible texts go to standard output through
 * printTexts, and the final screen's decor view is drawn into an ARGB bitmap.
 */
package com.evnoto.violateregulations;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnoto.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the manifest's launcher under Robolectric as a phone would, with the server
 * stand-in up, lets the splash run into the main screen, prints the texts on screen and writes
 * target/screens/home.png. Started by the README's start command, not by surefire.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granting every requested permission keeps permission denials off the start path.
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is looked up by name from the launch Intent, so a change to the manifest's
        // launcher changes what starts here.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== " + splash.getClass().getSimpleName());
        printTexts(splash.getWindow().getDecorView());
        // 3.5 s covers the splash delay. If nothing has been started by then, next is null and the
        // next line throws.
        TestSupport.settle(3500);
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        TestSupport.settle(3000);
        System.out.println("== " + main.getClass().getSimpleName());
        printTexts(main.getWindow().getDecorView());
        View decor = main.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a width or height of zero would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/home.png");
        // Creates the folder if it is missing; the result of mkdirs is not checked.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Depth-first walk that prints every non-empty text of visible views in layout order. A view
     * that is not visible stops the walk, so its whole subtree is skipped.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
