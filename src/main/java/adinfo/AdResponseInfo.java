package adinfo;

import adclient.ResponseDetails;

/** What the ad server said about a load. */
public final class AdResponseInfo {
    public final ResponseDetails details;

    public AdResponseInfo(ResponseDetails details) {
        this.details = details;
    }
}
