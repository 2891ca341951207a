/*
 * Record media holding one string that is parcelled as a single string; equality follows that
 * text.
 */
package records;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class RecordMedia extends parcelable.TextParcelable {
    public static final Creator<RecordMedia> CREATOR = new SharedCreator(17);

    public RecordMedia(String text) {
        super(text);
    }

    /**
     * Must read exactly the one string that writeToParcel writes, in the same order.
     */
    public RecordMedia(Parcel in) {
        super(in.readString());
    }
}
