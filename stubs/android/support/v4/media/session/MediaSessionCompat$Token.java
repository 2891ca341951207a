// Stand-in for the support library's session token: wraps the framework token.
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.a_2;

public class MediaSessionCompat$Token extends parcelable.BaseParcelable {
    public static final Creator<MediaSessionCompat$Token> CREATOR = new a_2(6);

    public final Parcelable inner;

    public MediaSessionCompat$Token(Parcelable inner) {
        this.inner = inner;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(inner, flags);
    }
}
