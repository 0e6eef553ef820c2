package com.zalrinix.strength.apiclient;

import android.content.Context;

import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.api.s;
import com.google.android.gms.fitness.c;
import com.google.android.gms.plus.d;

public abstract class ApiClientFactory {

    /**
     * Any type other than PLUS or FIT throws instead of returning null.
     */
    public static p create(ApiType type, Context context, r callbacks, s listener) {
        p client;
        switch (type) {
            case PLUS:
                client = createPlus(context, callbacks, listener);
                break;
            case FIT:
                client = createFit(context, callbacks, listener);
                break;
            default:
                throw new IllegalArgumentException(
                        "GoogleApiClientFactory cannot produce the client requested.");
        }

        return client;
    }

    /**
     * Both API scopes must be added before the build call. The caller's callbacks are wrapped so
     * that connection events are logged before being forwarded.
     */
    private static p createPlus(Context context, r callbacks, s listener) {
        return new q(context)
                .a(d.c)
                .a(d.e)
                .a(new PlusConnectionCallbacks(callbacks))
                .a(new PlusConnectionFailedListener(listener))
                .b();
    }

    /**
     * Each Fit API and scope constant is added to the builder before it is built; the caller's
     * callbacks are wrapped with logging.
     */
    private static p createFit(Context context, r callbacks, s listener) {
        return new q(context)
                .a(c.m)
                .a(c.k)
                .a(c.o)
                .a(c.q)
                .a(c.x)
                .a(c.B)
                .a(new FitConnectionCallbacks(callbacks))
                .a(new FitConnectionFailedListener(listener))
                .b();
    }
}
