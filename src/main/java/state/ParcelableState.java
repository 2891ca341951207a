/*
 * Saved state holding one string that is parcelled as a single string; equality follows that text.
 */
package state;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class ParcelableState extends parcelable.TextParcelable {
    public static final Creator<ParcelableState> CREATOR = new SharedCreator(9);

    public ParcelableState(String text) {
        super(text);
    }

    /**
     * Reads the single string that writeToParcel writes, so both sides must agree.
     */
    public ParcelableState(Parcel in) {
        super(in.readString());
    }
}
