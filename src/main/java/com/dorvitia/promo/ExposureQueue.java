package com.dorvitia.promo;

import android.content.Context;

/**
 * Pages the default counters of PagedStore one item further on each commit.
 */
public final class ExposureQueue {
    /**
     * Drops the change flag that an older commit left.
     */
    public static void update(Context context) {
        PagedStore.consumeFlag(context);
    }

    /**
     * Shows one more item.
     */
    public static void advance(Context context) {
        PagedStore.incrementOnce(context);
    }
}
