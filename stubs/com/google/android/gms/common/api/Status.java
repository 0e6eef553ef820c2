// Stand-in for Google Play services' Status: the outcome code of a call (0 is success).
package com.google.android.gms.common.api;

public final class Status implements Result {

    public static final int SUCCESS = 0;
    /** The call needs a connected API client. */
    public static final int NOT_CONNECTED = 4;

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    /** Whether the call succeeded. */
    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getStatusCode() {
        return code;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{" + code + "}";
    }
}
