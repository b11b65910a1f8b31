/*
 * Stores and reads one boolean flag under the YSZC key in a private preferences file, reached
 * through the LitePal application context so callers pass no Context.
 */
package com.melteno.answer.util;

import android.content.Context;

import org.litepal.LitePalApplication;

public class SharedPreferencesUtils {
    public static final String SHARED_PREFERENCES_UTILS_NAME = "SHARED_PREFERENCES_UTILS_NAME";
    public static final String IS_READ_YSZC = "YSZC";

    /**
     * Yields false until the flag has been written.
     */
    public static boolean getIsReadYszc() {
        return LitePalApplication.getContext()
                .getSharedPreferences(SHARED_PREFERENCES_UTILS_NAME, Context.MODE_PRIVATE)
                .getBoolean(IS_READ_YSZC, false);
    }

    /**
     * Uses commit, which writes synchronously on the calling thread before returning.
     */
    public static void setIsReadYszc(boolean yszc) {
        LitePalApplication.getContext()
                .getSharedPreferences(SHARED_PREFERENCES_UTILS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(IS_READ_YSZC, yszc)
                .commit();
    }
}
