/*
 * Stand-in for Play services' AppIndexApi (no registry here serves play-services-appindexing): only
 * what MovieDetailActivity calls. No indexing service runs here, so start and end index nothing;
 * their result says whether the client was connected.
 */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class AppIndexApi {

    public PendingResult<Status> start(GoogleApiClient client, Action action) {
        return result(client);
    }

    public PendingResult<Status> end(GoogleApiClient client, Action action) {
        return result(client);
    }

    private static PendingResult<Status> result(GoogleApiClient client) {
        return PendingResults.immediatePendingResult(new Status(client.isConnected() ? CommonStatusCodes.SUCCESS : CommonStatusCodes.API_NOT_CONNECTED));
    }
}
