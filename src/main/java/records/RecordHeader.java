/*
 * Record header holding one string that is parcelled as a single string; equality follows that
 * text.
 */
package records;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class RecordHeader extends parcelable.TextParcelable {
    public static final Creator<RecordHeader> CREATOR = new SharedCreator(14);

    public RecordHeader(String text) {
        super(text);
    }

    /**
     * Reads back the single string that writeToParcel writes; a null written comes back null.
     */
    public RecordHeader(Parcel in) {
        super(in.readString());
    }
}
