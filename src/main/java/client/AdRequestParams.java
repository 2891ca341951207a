package client;

/** What the app asks of an ad load. */
public final class AdRequestParams {
    public final String adUnitId;

    public AdRequestParams(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
