/*
 * A parcelable that holds one string; its Parcel constructor reads that string, and SharedCreator
 * index 26 is its creator.
 */
package entries;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class EntrySummary extends parcelable.TextParcelable {
    public static final Creator<EntrySummary> CREATOR = new SharedCreator(26);

    public EntrySummary(String text) {
        super(text);
    }

    public EntrySummary(Parcel in) {
        super(in.readString());
    }
}
