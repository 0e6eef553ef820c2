// Stand-in for Google Play services' listener of failed API client connections.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface s {

    void a(ConnectionResult result);
}
