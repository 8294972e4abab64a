package com.mivorio.dev354518.app411391;

import android.app.Activity;

/**
 * Implements the policy for showing the home as up button setting.
 */
public final class HomeUpPolicy {

    private boolean homeUpChecked, homeUpEnabled;

    /**
     * Gets a value indiciating whether to show the Home as Up button for an activity.
     * @param host The host activity.
     * @param homeUpSetting The home as up setting.
     * @return A value indiciating whether to show the Home as Up button for an activity.
     */
    public final boolean shouldUseHomeAsUp(Activity host, String homeUpSetting) {
        // The result is computed on the first call only. Later calls ignore both host and
        // homeUpSetting.
        if (!homeUpChecked) {
            // Home as Up is hidden only when the setting is "none" and the host has no up target.
            if ("none".equals(homeUpSetting) && ActionBarHelper.getUpTarget(host) == null) {
                homeUpEnabled = false;
            }
            else {
                homeUpEnabled = true;
            }

            homeUpChecked = true;
        }

        return homeUpEnabled;
    }
}
