/*
 * Record link holding one string that is parcelled as a single string; equality follows that text.
 */
package records;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class RecordLink extends parcelable.TextParcelable {
    public static final Creator<RecordLink> CREATOR = new SharedCreator(16);

    public RecordLink(String text) {
        super(text);
    }

    /**
     * Reads the single string that writeToParcel writes, so both sides must stay in step.
     */
    public RecordLink(Parcel in) {
        super(in.readString());
    }
}
