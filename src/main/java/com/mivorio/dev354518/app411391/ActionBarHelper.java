/*
 * Configures the action bar that pages share and routes the common menu. A page reads its theme
 * with getThemeId and applies it with applyTheme, which also copies the theme's action bar
 * background through refreshTheme. The page then inflates the shared menu and passes each
 * selection to handleMenuItem. Up navigation there relies on getUpTarget, which sends any activity
 * other than DashboardActivity back to the dashboard.
 */
package com.mivorio.dev354518.app411391;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up and the menu items every page shares.
 */
final class ActionBarHelper {
    private ActionBarHelper() {
    }

    /** The theme the manifest gives this activity, or the application's theme. */
    static int getThemeId(Context context) {
        if (context instanceof Activity) {
            try {
                // A failed lookup falls through to the application's theme.
                return context.getPackageManager().getActivityInfo(((Activity) context).getComponentName(), 0).getThemeResource();
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return context.getApplicationInfo().theme;
    }

    static void setupActionBar(ActionBar actionBar, boolean useLogo, boolean homeAsUp) {
        actionBar.setDisplayUseLogoEnabled(useLogo);
        actionBar.setHomeButtonEnabled(homeAsUp);
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    static void applyTheme(Activity activity, ActionBar actionBar, int themeId) {
        // Zero means no theme was found, so the activity keeps its current one.
        if (themeId != 0) {
            activity.setTheme(themeId);
        }
        refreshTheme(actionBar, themeId);
    }

    /** Gives the action bar the background of the theme's action bar style. */
    static void refreshTheme(ActionBar actionBar, int themeId) {
        if (actionBar == null || themeId == 0) {
            return;
        }
        Context themed = new ContextThemeWrapper(actionBar.getThemedContext(), themeId);
        // Reads the background attribute from the style that the theme names as its action bar
        // style. The drawable is taken before recycle because the TypedArray must not be used
        // after it.
        TypedArray style = themed.obtainStyledAttributes(null, new int[] {R.attr.background}, R.attr.actionBarStyle, 0);
        Drawable background = style.getDrawable(0);
        style.recycle();
        // A style without a background leaves the bar's current background in place.
        if (background != null) {
            actionBar.setBackgroundDrawable(background);
        }
    }

    static void addCommonMenuItems(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.common_menu, menu);
    }

    /** Home goes up, about opens dialog 0 and settings opens the settings screen. */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            Intent up = getUpTarget(activity);
            if (up == null) {
                // On the dashboard itself, false lets the caller's default handling take the home
                // item.
                return false;
            }
            activity.startActivity(up);
            // The intent carries CLEAR_TOP and this page finishes after the start, so the user
            // returns to an existing dashboard instead of a new one stacked above this page.
            activity.finish();
            return true;
        case R.id.about:
            activity.showDialog(0);
            return true;
        case R.id.settings:
            activity.startActivity(new Intent(activity, SettingsActivity.class));
            return true;
        default:
            return false;
        }
    }

    /** The dashboard, or null for the dashboard itself. */
    static Intent getUpTarget(Activity activity) {
        if (activity instanceof DashboardActivity) {
            return null;
        }
        return new Intent(activity, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
