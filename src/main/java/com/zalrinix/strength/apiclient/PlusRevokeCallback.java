package com.zalrinix.strength.apiclient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.aa;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.z;

final class PlusRevokeCallback implements aa {

    final p client;

    PlusRevokeCallback(p client) {
        this.client = client;
    }

    @Override
    public void a(z result) {
        // The cast assumes the result delivered here is always a Status.
        onRevoked((Status) result);
    }

    public void onRevoked(Status status) {
        // Disconnects whatever the status is, so the client is disconnected even if the revoke
        // failed.
        client.c();
    }
}
