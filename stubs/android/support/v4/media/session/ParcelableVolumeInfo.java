// Stand-in for the support library's volume info: five ints.
package android.support.v4.media.session;

import android.os.Parcel;
import android.support.v4.media.a_2;

public class ParcelableVolumeInfo extends parcelable.BaseParcelable {
    public static final Creator<ParcelableVolumeInfo> CREATOR = new a_2(7);

    public int y, A, B, C, z;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(y);
        dest.writeInt(A);
        dest.writeInt(B);
        dest.writeInt(C);
        dest.writeInt(z);
    }
}
