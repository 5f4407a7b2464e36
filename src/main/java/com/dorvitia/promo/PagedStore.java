package com.dorvitia.promo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * Keeps paging counters for a list of items in shared preferences.
 */
public class PagedStore<T> extends PrefsHelper {
    /**
     * Never reassigned in this class, so commitAndClean reads and writes only the unprefixed keys.
     */
    private String prefix = null;
    private static final byte[] lookupBytes = new byte[]{34, -118, -115, 72, 5, -5, 19, -11, 7, 2, -3, 12, -8, 6, 1, 9, -18, -5, 5, -11, 11, 8, -11};
    private static int seed = 77;

    /**
     * Percentage of items treated as already shown. It is 0 until setPercent is called, which
     * makes percentOfTotal equal the total.
     */
    private int percent;
    private List<T> items;
    private Context context;

    /**
     * Creates a new instance of PagedStore.
     */
    public PagedStore(Context context) {
        // Items start out null, so commit does nothing until setItems is called.
        this.context = context;
    }

    /**
     * Sets the items to page through.
     *
     * @param items The items.
     * @return this
     */
    public PagedStore<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    /**
     * Sets how much of the items will be shown in percentage form.
     *
     * @param percent How much of the items will be shown.
     * @return this
     */
    public PagedStore setPercent(int percent) {
        this.percent = percent;
        return this;
    }

    /**
     * Increments the shown count of the default key by one.
     *
     * @param context The Context to operate in.
     */
    public static void incrementOnce(Context context) {
        incrementFor(context, null);
    }

    /**
     * Increments the shown count of the specified prefix by one.
     *
     * @param context The Context to operate in.
     * @param name    The specified key prefix.
     */
    public static void incrementFor(Context context, String name) {
        incrementByFor(context, 1, name);
    }

    /**
     * Increments the shown count of the default key by the specified value.
     *
     * @param context The Context to operate in.
     * @param by      The specified value.
     */
    public static void incrementBy(Context context, int by) {
        incrementByFor(context, by, null);
    }

    /**
     * Increments the shown count of the specified prefix by the specified value, capped at the
     * total count, and sets the change flag.
     *
     * @param context The Context to operate in.
     * @param by      The specified value.
     * @param name    The specified key prefix.
     */
    public static void incrementByFor(Context context, int by, String name) {
        // Shown defaults to the total, so with no stored value any positive increment stays at the
        // total. Example: total 5, shown 3, by 4 gives 7, capped to 5. A negative by has no lower
        // bound.
        int count = getCountFor(context, name);
        int shown = prefs(context).getInt(buildKey(name, decode((byte) (lookupBytes[14] - 1), lookupBytes[8], (byte) (lookupBytes[8] | 8))), count) + by;
        if (shown > count) shown = count;
        putInt(context, buildKey(name, decode((byte) (lookupBytes[14] - 1), lookupBytes[8], (byte) (lookupBytes[8] | 8))), shown);
        // The change flag is set even when the cap leaves the shown count unchanged.
        putBoolean(context, decode(lookupBytes[8], lookupBytes[9], lookupBytes[21]), true);
    }

    /**
     * Returns the change flag and resets it for future calls.
     *
     * @param context The context to operate in.
     * @return true if the shown count was incremented since the last call, false otherwise.
     */
    public static boolean consumeFlag(Context context) {
        // The flag is read and then cleared in two separate writes.
        boolean result = prefs(context).getBoolean(decode(lookupBytes[8], lookupBytes[9], lookupBytes[21]), false);
        putBoolean(context, decode(lookupBytes[8], lookupBytes[9], lookupBytes[21]), false);
        return result;
    }

    /**
     * Stores the item counts and updates the exposure queue.
     *
     * @return this instance
     */
    public PagedStore commit() {
        return commitAndClean(true);
    }

    /**
     * Stores the item counts and, if requested, updates the exposure queue.
     *
     * @return this instance
     */
    public PagedStore commitAndClean(boolean removeOldest) {
        if (items != null) {
            int total = items.size();
            // Uses integer division. With 7 items and percent 50: 7 - 350 / 100 = 7 - 3 = 4. A
            // percent above 100 gives a negative result.
            int percentOfTotal = total - percent * total / 100;

            // Stored under its own key, separate from the total and shown counts, and rewritten on
            // every commit.
            putInt(context, buildKey(prefix, decode(lookupBytes[11], lookupBytes[13], lookupBytes[13])), percentOfTotal);

            // The total and the seed for the shown count change only when the item count differs
            // or no shown count is stored yet.
            if (total != getCountFor(context, prefix) || isUnset(context)) {
                putInt(context, buildKey(prefix, decode(lookupBytes[14], (byte) (lookupBytes[14] + 3), lookupBytes[6])), total);
                // An existing shown count survives a change in list size. It is seeded with
                // percentOfTotal only when absent.
                if (!isSetFor(context, prefix)) {
                    putInt(context, buildKey(prefix, decode((byte) (lookupBytes[14] - 1), lookupBytes[8], (byte) (lookupBytes[8] | 8))), percentOfTotal);
                }
            }

            if (removeOldest) {
                // update runs on every commit. advance runs only while the shown count differs
                // from the total.
                ExposureQueue.update(context);
                if (hasChangedFor(context, prefix)) {
                    ExposureQueue.advance(context);
                }
            }
        }

        return this;
    }

    /**
     * Calculates the difference between total count and pending count.
     *
     * @param context The Context to operate in.
     * @return difference between total count and pending count of items.
     */
    public static int remaining(Context context) {
        // Works out to the shown count: total - (total - shown).
        return getCount(context) - getPending(context);
    }

    /**
     * Calculates the difference between total count and pending count for the specified name.
     *
     * @param context The Context to operate in.
     * @return difference between total count and pending count of items.
     */
    public static int remainingFor(Context context, String name) {
        return getCountFor(context, name) - getPendingFor(context, name);
    }

    /**
     * Returns how many items are stored.
     *
     * @param context The Context to operate in.
     * @return total count of items.
     */
    public static int getCount(Context context) {
        return getCountFor(context, null);
    }

    /**
     * Returns how many items with the specified name are stored.
     *
     * @param context The Context to operate in.
     * @return total count of items.
     */
    public static int getCountFor(Context context, String name) {
        return prefs(context).getInt(buildKey(name, decode(lookupBytes[14], (byte) (lookupBytes[14] + 3), lookupBytes[6])), 0);
    }

    /**
     * Returns how many items are upcoming.
     *
     * @param context The Context to operate in.
     * @return total count of pending items.
     */
    public static int getPending(Context context) {
        return getCount(context) - getShown(context);
    }

    /**
     * Returns how many items are upcoming.
     *
     * @param context The Context to operate in.
     * @return total count of pending items.
     */
    public static int getPendingFor(Context context, String name) {
        return getCountFor(context, name) - getShownFor(context, name);
    }

    /**
     * Returns the stored shown count, defaulting to the total count.
     *
     * @param context The Context to operate in.
     */
    public static int getShown(Context context) {
        return getShownFor(context, null);
    }

    /**
     * Returns the stored shown count for the specified name, defaulting to the total count.
     *
     * @param context The Context to operate in.
     */
    public static int getShownFor(Context context, String name) {
        // Defaults to the total, so before any write the list looks fully shown and pending is 0.
        String key = buildKey(name, decode((byte) (lookupBytes[14] - 1), lookupBytes[8], (byte) (lookupBytes[8] | 8)));
        int defaultValue = getCountFor(context, name);
        return prefs(context).getInt(key, defaultValue);
    }

    /**
     * Returns current object.
     *
     * @return current object.
     */
    public T getCurrent() {
        return getItemFor(null);
    }

    /**
     * Retrieves the item for the specified name by its remaining count.
     *
     * @return The item, or null if the index is out of range.
     */
    public T getItemFor(String name) {
        // remaining equals the shown count. With 5 items and shown 3, this returns items.get(2).
        // It returns null when shown is 0 or exceeds the list size.
        int remaining = remainingFor(context, name);
        if (isValidIndex(remaining)) {
            return items.get(remaining - 1);
        }
        return null;
    }

    /**
     * Checks if the shown count differs from the total count.
     *
     * @param context The context to operate in.
     * @return true if the counts differ, false otherwise.
     */
    public static boolean hasChangedFor(Context context, String name) {
        // True in either direction, including when the stored shown count is below the total.
        return getCountFor(context, name) != getShownFor(context, name);
    }

    /**
     * Checks if the shown count differs from the total count.
     *
     * @param context The context to operate in.
     * @return true if the counts differ, false otherwise.
     */
    public static boolean hasChanged(Context context) {
        return hasChangedFor(context, null);
    }

    /**
     * Checks if no shown count is stored.
     *
     * @param context The context to operate in.
     * @return true if no shown count is stored, false otherwise.
     */
    private static boolean isUnset(Context context) {
        return isUnsetFor(context, null);
    }

    /**
     * Checks if no shown count is stored for the specified name.
     *
     * @param context The context to operate in.
     * @return true if no shown count is stored, false otherwise.
     */
    private static boolean isUnsetFor(Context context, String name) {
        return !prefs(context).contains(buildKey(name, decode((byte) (lookupBytes[14] - 1), lookupBytes[8], (byte) (lookupBytes[8] | 8))));
    }
    /**
     * Checks if a shown count is stored for the specified name.
     *
     * @param context The context to operate in.
     * @return true if a shown count is stored, false otherwise.
     */
    public static boolean isSetFor(Context context, String name) {
        return prefs(context).contains(buildKey(name, decode((byte) (lookupBytes[14] - 1), lookupBytes[8], (byte) (lookupBytes[8] | 8))));
    }

    /**
     * Verifies if the specified value has a corresponding item in the list.
     *
     * @return true if specified value is a valid index.
     */
    private boolean isValidIndex(int row) {
        // Indexes are 1-based: row 1 maps to items.get(0).
        return row > 0 && row <= items.size();
    }

    private static String buildKey(String name, String key) {
        // A null name returns the base key unchanged. Otherwise a separator and the name are
        // appended, so each name keeps its own counters.
        return name == null ? key : key + decode((short) 22, (byte) (lookupBytes[14] - 1), (byte) (lookupBytes[14] - 1)) + name;
    }

    // Decodes an obfuscated string from the lookup table.
    private static String decode(short start, int lastIndex, short offset) {
        // Output length is lastIndex + 1. The first byte is 117 - start, and each following byte
        // subtracts table[index], reading from 23 - offset onward.
        int index = 23 - offset;
        int written = 0;
        byte[] table = lookupBytes;
        int length = lastIndex + 1;
        int value = 117 - start;
        byte[] bytes = new byte[length];
        if (table == null) {
            value += -length;
            index++;
        }
        while (true) {
            bytes[written++] = (byte) value;
            if (written == length) {
                return new String(bytes, 0).intern();
            }
            value += -table[index];
            index++;
        }
    }

}
