/*
 * Names every stored preference key. All of them live in one private SharedPreferences file,
 * opened by getPrefs for reading and editPrefs for writing. The unit helpers read and write the
 * metric flag, which counts as imperial while unset.
 */
package com.zalrinix.strength.util;

import android.content.Context;
import android.content.SharedPreferences;

public enum PrefKey {
    MASTER("com.e13.strength.prefs"),
    THEME("com.e13.strength.prefs.theme"),
    UNIT_METRIC("com.e13.strength.prefs.use_metric"),
    PLUS_ENABLED("com.e13.strength.prefs.signed_in"),
    FIT_ENABLED("com.e13.strength.prefs.use_fit"),
    DRIVE_ENABLED("com.e13.strength.prefs.use_drive"),
    ANALYTICS_ENABLED("com.e13.strength.prefs.allow_analytics"),
    LOGIN_COMPLETED("com.e13.strength.prefs.login_completed"),
    ROUTINE_SETUP_COMPLETED("com.e13.strength.prefs.tutorial_completed"),
    PREF_LAST_DB_UPDATE("com.e13.strength.prefs.last_db_update"),
    ACTIVE_ROUTINE_ID("com.e13.strength.prefs.active_routine_id"),
    SELECTED_BAR_WEIGHT_IMP("com.e13.strength.prefs.selected_bar_weight.imperial"),
    SELECTED_PLATE_WEIGHTS_IMP("com.e13.strength.prefs.selected_plate_weights.imperial"),
    SELECTED_BAR_WEIGHT_MET("com.e13.strength.prefs.selected_bar_weight.metric"),
    SELECTED_PLATE_WEIGHTS_MET("com.e13.strength.prefs.selected_plate_weights.metric"),
    PREF_LPC_FUZZ("com.e13.strength.prefs.lpc_fuzz");

    /**
     * The key string under which the value is stored; renaming it leaves values saved under the
     * old key unread.
     */
    public String prefName;

    private PrefKey(String prefName) {
        this.prefName = prefName;
    }

    /**
     * Every key in this enum lives in the file named by MASTER.
     */
    public static SharedPreferences getPrefs(Context ctx) {
        return ctx.getSharedPreferences(MASTER.prefName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor editPrefs(Context ctx) {
        // Returns a fresh editor that saves nothing until commit or apply is called on it.
        return ctx.getSharedPreferences(MASTER.prefName, Context.MODE_PRIVATE).edit();
    }

    public static boolean isMetricUnit(Context context) {
        // A missing value reads as false, so the app shows imperial units until the user chooses
        // metric.
        return getPrefs(context).getBoolean(PrefKey.UNIT_METRIC.prefName, false);
    }

    public static void setMetricUnit(Context context, boolean isMetric) {
        editPrefs(context).putBoolean(PrefKey.UNIT_METRIC.prefName, isMetric).apply();
    }
}
