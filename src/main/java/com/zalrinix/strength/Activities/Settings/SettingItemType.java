/*
 * Row kinds the activity assigns: HEADER for section titles, SWITCH for boolean preferences,
 * PICKER for dialog-opening rows.
 */
package com.zalrinix.strength.Activities.Settings;

public enum SettingItemType {
    SWITCH, PICKER, TWO_TEXT, HEADER
}
