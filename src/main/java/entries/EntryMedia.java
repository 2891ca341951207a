/*
 * A parcelable that holds one string; its Parcel constructor reads that string, and SharedCreator
 * index 25 is its creator.
 */
package entries;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class EntryMedia extends parcelable.TextParcelable {
    public static final Creator<EntryMedia> CREATOR = new SharedCreator(25);

    public EntryMedia(String text) {
        super(text);
    }

    public EntryMedia(Parcel in) {
        super(in.readString());
    }
}
