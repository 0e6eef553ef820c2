/*
 * Holds what one settings row shows: its title, description, value text, row kind and an optional
 * preference key. Each setter returns the same instance, so the activity builds a whole row in one
 * chained expression and later passes it to a view holder's bind.
 */
package com.zalrinix.strength.Activities.Settings;

import com.zalrinix.strength.util.PrefKey;

public class SettingItem {
    /**
     * The three text fields start as empty strings rather than null, so rows that never set them
     * still return a String.
     */
    String title = "";
    String description = "";
    String value = "";
    /**
     * type and prefKey stay null until set; in the activity only the theme, Fit switch and
     * analytics rows get a prefKey.
     */
    SettingItemType type;
    PrefKey prefKey;

    public SettingItem() {
    }

    public SettingItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public SettingItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public SettingItem setValue(String value) {
        this.value = value;
        return this;
    }

    public SettingItem setType(SettingItemType type) {
        this.type = type;
        return this;
    }

    public SettingItem setPrefKey(PrefKey prefKey) {
        this.prefKey = prefKey;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    public PrefKey getPrefKey() {
        return prefKey;
    }

    public SettingItemType getType() {
        return type;
    }
}
