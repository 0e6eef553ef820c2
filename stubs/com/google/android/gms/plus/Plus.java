// Stand-in for the Google+ API: its client API, its scope and its account API.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

public final class Plus {

    public static final Api API = new Api("plus");
    public static final Scope SCOPE_PLUS_LOGIN = new Scope("plus.login");
    public static final AccountApi AccountApi = new AccountApi();

    /** The account API. */
    public static final class AccountApi {

        /** Clears the default account; the stand-in signs in no account, so none is kept. */
        public void clearDefaultAccount(GoogleApiClient client) {
        }

        /** Revokes the app's access and disconnects the client. */
        public PendingResult revokeAccessAndDisconnect(GoogleApiClient client) {
            if (!client.isConnected()) return new PendingResult(new Status(Status.NOT_CONNECTED));
            client.disconnect();
            return new PendingResult(new Status(Status.SUCCESS));
        }
    }
}
