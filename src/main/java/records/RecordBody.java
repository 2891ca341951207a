/*
 * Record body holding one string that is parcelled as a single string; equality follows that text.
 */
package records;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class RecordBody extends parcelable.TextParcelable {
    public static final Creator<RecordBody> CREATOR = new SharedCreator(15);

    public RecordBody(String text) {
        super(text);
    }

    /**
     * Reads the single string that writeToParcel writes, so both sides must agree.
     */
    public RecordBody(Parcel in) {
        super(in.readString());
    }
}
