// Stand-in for Google Play services' Scope: names one permission a client asks for.
package com.google.android.gms.common.api;

public final class Scope {

    public final String name;

    public Scope(String name) {
        this.name = name;
    }
}
