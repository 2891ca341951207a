// Stand-in for androidx's versioned-parcelable wrapper: carries one parcelable.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedCreator;

public class ParcelImpl extends parcelable.BaseParcelable {
    public static final Creator<ParcelImpl> CREATOR = new SharedCreator(13);

    public final Parcelable item;

    public ParcelImpl(Parcelable item) {
        this.item = item;
    }

    public ParcelImpl(Parcel in) {
        this((Parcelable) in.readParcelable(ParcelImpl.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The library writes a versioned parcel stream, not writeParcelable.
        dest.writeParcelable(item, flags);
    }
}
