// Stand-in for materialdrawer's drawer item (the library is not served here): a row's name and
// its identifier.
package com.mikepenz.materialdrawer.model;

public class PrimaryDrawerItem {
    private final CharSequence name;
    private final int identifier;

    public PrimaryDrawerItem(CharSequence name, int identifier) {
        this.name = name;
        this.identifier = identifier;
    }

    public CharSequence getName() {
        return name;
    }

    public int getIdentifier() {
        return identifier;
    }
}
