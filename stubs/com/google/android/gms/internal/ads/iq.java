// Stand-in for the ad SDK's loaded native ad: returns the assets it was built with.
package com.google.android.gms.internal.ads;

import adclient.MediaContentHolder;

/**
 * Getters return the constructor values unchanged: a advertiser, b body, c action, d headline, e
 * rating, f media.
 */
public class iq {
    public final fl a;
    public final hq c;
    private final String headline, body, action, advertiser;
    private final Double rating;
    private final MediaContentHolder media;

    public iq(fl a, hq c, String headline, String body, String action, String advertiser, Double rating,
            MediaContentHolder media) {
        this.a = a;
        this.c = c;
        this.headline = headline;
        this.body = body;
        this.action = action;
        this.advertiser = advertiser;
        this.rating = rating;
        this.media = media;
    }

    public String a() { return advertiser; }

    public String b() { return body; }

    public String c() { return action; }

    public String d() { return headline; }

    public Double e() { return rating; }

    public MediaContentHolder f() { return media; }
}
