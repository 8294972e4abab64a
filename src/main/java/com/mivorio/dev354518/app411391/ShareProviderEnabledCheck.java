/*
 * Reports sharing as enabled only when the provider has a share condition and that condition is
 * met; a null condition gives false.
 */
package com.mivorio.dev354518.app411391;

final class ShareProviderEnabledCheck implements ShareEnabledCheck {
    final ShareActionProvider provider;

    private ShareProviderEnabledCheck(ShareActionProvider provider) {
        this.provider = provider;
    }

    ShareProviderEnabledCheck(ShareActionProvider provider, byte unused) {
        this(provider);
    }

    @Override
    public final boolean isEnabled() {
        if (this.provider.shareCondition != null)
            return this.provider.shareCondition.isConditionMet();
        return false;
    }
}
