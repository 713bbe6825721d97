package com.syvero.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * View ids for devices before API 17, in the range View.generateViewId uses.
 */
public class LJViewUtils {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public static int generateViewId() {
        for (;;) {
            int result = NEXT_ID.get();
            int next = result + 1;
            if (next > 0x00FFFFFF) {
                next = 1;
            }
            if (NEXT_ID.compareAndSet(result, next)) {
                return result;
            }
        }
    }
}
