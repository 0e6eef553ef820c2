// Stand-in for Google Play services' result callback: receives a call's result.
package com.google.android.gms.common.api;

public interface ResultCallback {

    void onResult(Result result);
}
