/*
 * A parcelable that holds one string; its Parcel constructor reads that string, and SharedCreator
 * index 21 is its creator.
 */
package entries;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class EntryHeader extends parcelable.TextParcelable {
    public static final Creator<EntryHeader> CREATOR = new SharedCreator(21);

    public EntryHeader(String text) {
        super(text);
    }

    public EntryHeader(Parcel in) {
        super(in.readString());
    }
}
