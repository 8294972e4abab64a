/*
 * One-method callback that ShareProviderEnabledCheck queries to decide whether sharing is enabled.
 */
package com.mivorio.dev354518.app411391;

public interface ShareCondition {
    public boolean isConditionMet();
}
