/*
 * Small helpers: a thread-safe counter for view ids, integer parsing with a fallback, and
 * three-way comparisons of ints and booleans.
 */
package de.jaltara.epaperpdf.util;

import java.util.concurrent.atomic.AtomicInteger;

public class Utils {
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    /**
     * Uses compareAndSet and retries when another thread moved the counter in between. The first
     * id returned is 1, and after the upper limit the next one is 1 again.
     */
    public static int generateViewId() {
        for (;;) {
            final int result = sNextGeneratedId.get();
            // Keep generated IDs within 0x00FFFFFF.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }

        }
    }

    /**
     * Returns defaultVal on NumberFormatException, which Integer.parseInt also throws for null.
     */
    public static int tryParse(String value, int defaultVal) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }

    public static int compare(int lhsVal, int rhsVal) {
        if(lhsVal < rhsVal) {
            return -1;
        } else if(lhsVal == rhsVal) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * Orders false before true.
     */
    public static int compare(boolean lhsVal, boolean rhsVal) {
        if (lhsVal == rhsVal) return 0;
        return lhsVal ? 1 : -1;
    }
}
