/*
 * Record extras holding one string that is parcelled as a single string; equality follows that
 * text.
 */
package records;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class RecordExtras extends parcelable.TextParcelable {
    public static final Creator<RecordExtras> CREATOR = new SharedCreator(20);

    public RecordExtras(String text) {
        super(text);
    }

    /**
     * Must read exactly the one string that writeToParcel writes, or later fields shift.
     */
    public RecordExtras(Parcel in) {
        super(in.readString());
    }
}
