// Stand-in for the support library's result receiver wrapper: parcels as the receiver it wraps.
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.ResultReceiver;
import android.support.v4.media.a_2;

public class MediaSessionCompat$ResultReceiverWrapper extends parcelable.BaseParcelable {
    public static final Creator<MediaSessionCompat$ResultReceiverWrapper> CREATOR = new a_2(5);

    public ResultReceiver y;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        y.writeToParcel(dest, flags);
    }
}
