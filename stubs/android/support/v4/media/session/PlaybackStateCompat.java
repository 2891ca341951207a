// Stand-in for the support library's playback state: the state code only.
package android.support.v4.media.session;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class PlaybackStateCompat extends parcelable.BaseParcelable {
    public static final Creator<PlaybackStateCompat> CREATOR = new SharedCreator(8);

    public final int state;

    public PlaybackStateCompat(int state) {
        this.state = state;
    }

    public PlaybackStateCompat(Parcel in) {
        this(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the state; the library also parcels position and speed.
        dest.writeInt(state);
    }
}
