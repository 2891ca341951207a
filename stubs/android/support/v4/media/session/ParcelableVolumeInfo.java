// Stand-in for the support library's volume info: five ints.
package android.support.v4.media.session;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

/**
 * Writes its five volume ints to a parcel in field declaration order.
 */
public class ParcelableVolumeInfo extends parcelable.BaseParcelable {
    public static final Creator<ParcelableVolumeInfo> CREATOR = new SharedCreator(7);

    public int volumeType;
    public int controlType;
    public int maxVolume;
    public int currentVolume;
    public int audioStream;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(volumeType);
        dest.writeInt(controlType);
        dest.writeInt(maxVolume);
        dest.writeInt(currentVolume);
        dest.writeInt(audioStream);
    }
}
