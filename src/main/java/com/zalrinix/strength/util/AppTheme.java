/*
 * Lists six selectable themes, each pairing a main style, a drawer style, a label and a dark flag.
 * The saved preference holds an index into values(), so a theme is picked by its ordinal.
 * getLabels lists labels in that same order, so a label's position in a picker is the index to
 * store. Reordering or inserting constants changes which theme a saved index points to. The color
 * helpers read colorPrimary and colorAccent from the Context's current theme.
 */
package com.zalrinix.strength.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.zalrinix.strength.free.R;

public enum AppTheme {
    DARK_BLUE_AMBER(R.style.AppTheme_NoActionBar_PrimaryIndigo_AccentAmber,
            R.style.AppTheme_NoActionBar_PrimaryIndigo_AccentAmber_Drawer,
            "Dark Indigo/Amber", true),
    DARK_BLUE_PINK(R.style.AppTheme_NoActionBar_PrimaryIndigo_AccentPink,
            R.style.AppTheme_NoActionBar_PrimaryIndigo_AccentPink_Drawer,
            "Dark Indigo/Pink", true),
    DARK_PINK_LIME(R.style.AppTheme_NoActionBar_PrimaryPink_AccentLime,
            R.style.AppTheme_NoActionBar_PrimaryPink_AccentLime_Drawer,
            "Dark Pink/Lime",true),
    LIGHT_PURPLE_CYAN(R.style.AppTheme_NoActionBar_PrimaryDeepPurple_AccentCyan,
            R.style.AppTheme_NoActionBar_PrimaryDeepPurple_AccentCyan_Drawer,
            "Dark Deep Purple/Cyan", true),
    LIGHT_BLUE_AMBER(R.style.AppTheme_Light_NoActionBar_PrimaryAmber_AccentIndigo,
            R.style.AppTheme_Light_NoActionBar_PrimaryAmber_AccentIndigo_Drawer,
            "Light Amber/Indigo", false),
    LIGHT_LIME_GREY(R.style.AppTheme_Light_NoActionBar_PrimaryLime_AccentBlueGrey,
            R.style.AppTheme_Light_NoActionBar_PrimaryLime_AccentBlueGrey_Drawer,
            "Light Lime/Blue", false);

    public int primaryStyle;
    public int drawerStyle;
    public String label;
    public boolean isDark;

    private AppTheme(int primaryStyle, int drawerStyle, String label, boolean isDark) {
        this.primaryStyle = primaryStyle;
        this.drawerStyle = drawerStyle;
        this.label = label;
        this.isDark = isDark;
    }

    public static int getSavedIndex(Context context) {
        // With no saved value, index 5 selects the sixth constant, LIGHT_LIME_GREY.
        return PrefKey.getPrefs(context).getInt(PrefKey.THEME.prefName, 5);
    }

    private static int primaryStyleAt(int index) {
        // Any saved index outside 0 to 5 throws ArrayIndexOutOfBoundsException here and in the
        // sibling lookups.
        return values()[index].primaryStyle;
    }

    private static int drawerStyleAt(int index) {
        return values()[index].drawerStyle;
    }

    private static boolean isDarkAt(int index) {
        return values()[index].isDark;
    }

    public static int getPrimaryStyle(Context context) {
        return primaryStyleAt(getSavedIndex(context));
    }

    public static int getDrawerStyle(Context context) {
        return drawerStyleAt(getSavedIndex(context));
    }

    public static boolean isDarkTheme(Context context) {return isDarkAt(getSavedIndex(context)); }

    public static String[] getLabels() {
        AppTheme[] values = values();
        String[] labels = new String[values.length];
        // Labels follow ordinal order, so labels[i] belongs to values()[i].
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].label;
        }
        return labels;
    }

    public static int getPrimaryColor(Context context) {
        TypedValue value = new TypedValue();
        TypedArray attributes = context.obtainStyledAttributes(
                value.data, new int[] {R.attr.colorPrimary});
        // Index 0 is the only attribute requested; 0 is returned if the theme does not define it.
        int color = attributes.getColor(0, 0);
        // recycle hands the TypedArray back for reuse, so it must not be touched afterwards; the
        // color was copied out first.
        attributes.recycle();
        return color;
    }

    public static int getAccentColor(Context context) {
        TypedValue value = new TypedValue();
        TypedArray attributes = context.obtainStyledAttributes(value.data,
                new int[] {R.attr.colorAccent});
        int color = attributes.getColor(0, 0);
        attributes.recycle();
        return color;
    }
}
