/*
 * A parcelable that holds one string; its Parcel constructor reads that string, and SharedCreator
 * index 23 is its creator.
 */
package entries;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class EntryBody extends parcelable.TextParcelable {
    public static final Creator<EntryBody> CREATOR = new SharedCreator(23);

    public EntryBody(String text) {
        super(text);
    }

    public EntryBody(Parcel in) {
        super(in.readString());
    }
}
