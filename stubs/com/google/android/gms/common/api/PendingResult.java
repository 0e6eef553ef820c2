// Stand-in for Google Play services' pending result of an API call. The stand-in services answer
// at once, so the result is always ready and a callback set on it is called at once.
package com.google.android.gms.common.api;

public final class PendingResult {

    private final Result result;

    public PendingResult(Result result) {
        this.result = result;
    }

    /** Sets the callback; it receives the (ready) result at once. */
    public void setResultCallback(ResultCallback callback) {
        callback.onResult(result);
    }
}
