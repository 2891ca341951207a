/*
 * A parcelable that holds one string; its Parcel constructor reads that string, and SharedCreator
 * index 29 is its creator.
 */
package entries;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class EntryExtras extends parcelable.TextParcelable {
    public static final Creator<EntryExtras> CREATOR = new SharedCreator(29);

    public EntryExtras(String text) {
        super(text);
    }

    public EntryExtras(Parcel in) {
        super(in.readString());
    }
}
