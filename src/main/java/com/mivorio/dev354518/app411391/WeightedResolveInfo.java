/*
 * Pairs a ResolveInfo with a mutable weight and bases ordering, equality and hashing on the weight
 * alone, ignoring resolveInfo and owner.
 */
package com.mivorio.dev354518.app411391;

import android.content.pm.ResolveInfo;

import java.math.BigDecimal;

public final class WeightedResolveInfo implements Comparable {
    final ShareHistoryManager owner;

    public final ResolveInfo resolveInfo;

    public float weight;

    public WeightedResolveInfo(ShareHistoryManager shareHistoryManager, ResolveInfo resolveInfo) {
        this.owner = shareHistoryManager;

        this.resolveInfo = resolveInfo;
    }

    @Override
    public final int compareTo(Object other) {
        WeightedResolveInfo otherInfo = (WeightedResolveInfo) other;
        // Subtracts raw float bits, other minus this; for non-negative weights bit order follows
        // value order, so heavier entries sort first, and 2.0 against 1.0 places the 2.0 entry
        // earlier.
        return Float.floatToIntBits(otherInfo.weight) - Float.floatToIntBits(this.weight);
    }

    @Override
    public final boolean equals(Object other) {
        boolean bool = true;
        if (this == other)
            return bool;
        if (other == null)
            bool = false;
        else if (getClass() != other.getClass())
            bool = false;
        else {
            // Entries for different activities with equal weights compare equal, which is
            // consistent with hashCode below.
            WeightedResolveInfo otherInfo = (WeightedResolveInfo) other;
            if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(otherInfo.weight)) {
                bool = false;
            }
        }
        return bool;
    }

    @Override
    public final int hashCode() {
        return 31 + Float.floatToIntBits(this.weight);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("resolveInfo:").append(this.resolveInfo.toString());
        // BigDecimal prints the float's exact binary value, so a weight of 0.1f shows as
        // 0.100000001490116119384765625.
        builder.append("; weight:").append(new BigDecimal(this.weight));
        builder.append("]");
        return builder.toString();
    }
}
