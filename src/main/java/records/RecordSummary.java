/*
 * Record summary holding one string that is parcelled as a single string; equality follows that
 * text.
 */
package records;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class RecordSummary extends parcelable.TextParcelable {
    public static final Creator<RecordSummary> CREATOR = new SharedCreator(19);

    public RecordSummary(String text) {
        super(text);
    }

    /**
     * Reads the single string that writeToParcel writes; a null written comes back null.
     */
    public RecordSummary(Parcel in) {
        super(in.readString());
    }
}
