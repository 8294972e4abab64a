/*
 * Launches one activity of the app under Robolectric as the launcher would, then reports what it
 * shows. The report gives the title, the list rows and WebView URLs found in the view tree, the
 * option menu titles, and a PNG drawing of the window. The activity comes from the activity system
 * property, as a full class name or as a simple name that gets the package prefix. When the
 * property is unset, the package's launcher activity is used.
 */
package com.mivorio.dev354518.app411391;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does and prints what the screen shows; not part of the test run.
 * mvn -B test -Dtest=StartApp [-Dactivity=Custompage205966]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An empty default selects the launcher lookup below.
        String name = System.getProperty("activity", "");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        if (name.isEmpty()) {
            // Restricted to this package's MAIN/LAUNCHER activities; a null result, when none is
            // declared, fails on the next line.
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            name = launcher.activityInfo.name;
        } else if (!name.contains(".")) {
            name = app.getPackageName() + "." + name;
        }
        intent = new Intent().setClassName(app, name);
        // Class.forName plus asSubclass throws ClassCastException when the named class is not an
        // Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        // Fifty rounds of idling with a 20 ms sleep, about a second in all, let work posted back
        // to the main thread land before the screen is read.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        System.out.println("== Screen: " + name);
        System.out.println("title: " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        MenuBuilder menu = new MenuBuilder(activity);
        // Calls onCreateOptionsMenu reflectively with the ActionBarSherlock Menu type; getMethod
        // throws NoSuchMethodException when no public method of that signature exists.
        activity.getClass().getMethod("onCreateOptionsMenu", com.actionbarsherlock.view.Menu.class).invoke(activity, menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu item: " + menu.getItem(i).getTitle());
        }
        View root = activity.getWindow().getDecorView();
        // Clamped to at least 1x1 because createBitmap rejects a zero width or height, which a
        // window without layout can have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen image: target/screen.png");
    }

    /**
     * Depth-first walk in which lists print their rows numbered from 1, WebViews print their last
     * loaded URL and other view groups recurse; any other view prints nothing.
     */
    private static void print(View view) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println("row " + (i + 1) + ": " + list.getItemAtPosition(i));
            }
        } else if (view instanceof WebView) {
            System.out.println("page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
