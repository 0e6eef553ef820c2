// Stand-in for Google Play services' connection callbacks of an API client.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface r {

    /** Called when the client has connected. */
    void a(Bundle connectionHint);

    /** Called when the connection is suspended, with the cause. */
    void a(int cause);
}
