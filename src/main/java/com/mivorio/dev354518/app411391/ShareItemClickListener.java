/*
 * Menu click handler that asks the history manager named by the provider for an intent matching
 * the clicked item's id, and starts that intent when one is returned.
 */
package com.mivorio.dev354518.app411391;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    private ShareItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    ShareItemClickListener(ShareActionProvider provider, byte unused) {
        this(provider);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent = ShareHistoryManager.get(this.provider.context, this.provider.historyName).createIntent(item.getItemId());
        if (intent != null)
            this.provider.context.startActivity(intent);
        // Always reports the click as handled, even when no intent was built.
        return true;
    }
}
