/*
 * The four card tabs of the main screen, each holding a fixed tag string in tag.
 */
package com.zalrinix.strength.Activities.Main.cards;

public enum FragmentTab {
    OVERVIEW("com.e13.activities.main.frags.overview"),
    HISTORY("com.e13.activities.main.frags.fit_history"),
    SCHEDULE("com.e13.activities.main.frags.schedule"),
    UPCOMING("com.e13.activities.main.frags.upcoming");

    public String tag;

    FragmentTab(String tag) {
        this.tag = tag;
    }
}
