// Stand-in for materialdrawer's drawer item (the library is not served here): a row's name and
// its identifier q().
package com.mikepenz.materialdrawer.c.a;

public class b {
    private final CharSequence name;
    private final int identifier;

    public b(CharSequence name, int identifier) {
        this.name = name;
        this.identifier = identifier;
    }

    public CharSequence getName() {
        return name;
    }

    public int q() {
        return identifier;
    }
}
