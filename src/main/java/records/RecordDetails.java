package records;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

/** Holds the constructor's ten values in order; only the three ints and four strings are parcelled. */
public class RecordDetails extends parcelable.BaseParcelable {
    public static final Creator<RecordDetails> CREATOR = new SharedCreator(18);

    public final Object[] values;

    public RecordDetails(int i1, int i2, int i3, String s1, String s2, String s3, String s4, Object o1, Object o2, boolean flag) {
        values = new Object[] {i1, i2, i3, s1, s2, s3, s4, o1, o2, flag};
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (int i = 0; i < 7; i++) {
            if (i < 3) {
                dest.writeInt((Integer) values[i]);
            } else {
                dest.writeString((String) values[i]);
            }
        }
    }
}
