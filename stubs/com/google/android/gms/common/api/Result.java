// Stand-in for Google Play services' API result type: every result carries its Status.
package com.google.android.gms.common.api;

public interface Result {

    /** The status of the call that produced this result. */
    Status getStatus();
}
