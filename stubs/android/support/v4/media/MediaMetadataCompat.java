// Stand-in for the support library's media metadata: holds its values in a Bundle.
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;

public class MediaMetadataCompat extends parcelable.BaseParcelable {
    public static final Creator<MediaMetadataCompat> CREATOR = new SharedCreator(2);

    public final Bundle bundle;

    public MediaMetadataCompat(Bundle bundle) {
        this.bundle = bundle;
    }

    public MediaMetadataCompat(Parcel in) {
        this(in.readBundle(MediaMetadataCompat.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }
}
