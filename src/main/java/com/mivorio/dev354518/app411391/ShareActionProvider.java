/*
 * Stores the share intent in the ShareHistoryManager named by historyName. Each time the submenu
 * opens, it is rebuilt from that manager's ranked list, and every item shares one click listener.
 * enabledCheck decides whether the submenu is offered at all.
 */
package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * A share item whose submenu lists the activities that take its intent, most chosen first, while
 * its share condition is met.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    String historyName = "share_history";
    ShareCondition shareCondition;
    private final ShareEnabledCheck enabledCheck = new ShareProviderEnabledCheck(this, (byte) 0);
    private final ShareItemClickListener clickListener = new ShareItemClickListener(this, (byte) 0);

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    public void setShareCondition(ShareCondition condition) {
        this.shareCondition = condition;
    }

    public void setShareIntent(Intent intent) {
        ShareHistoryManager.get(context, historyName).setIntent(intent);
    }

    @Override
    public View onCreateActionView() {
        // There is no action view, so the item acts only through its submenu.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return enabledCheck.isEnabled();
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // The menu is cleared first so that items from an earlier opening never pile up, even when
        // sharing is now off.
        subMenu.clear();
        if (!enabledCheck.isEnabled()) {
            return;
        }
        ShareHistoryManager history = ShareHistoryManager.get(context, historyName);
        PackageManager packageManager = context.getPackageManager();
        for (int i = 0; i < history.getActivityCount(); i++) {
            ResolveInfo info = history.getActivity(i);
            // Each item's id and order equal its index in the ranked list, so the third activity
            // gets id 2.
            subMenu.add(0, i, i, info.loadLabel(packageManager)).setOnMenuItemClickListener(clickListener);
        }
    }
}
