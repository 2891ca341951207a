/*
 * A parcelable that holds one string; its Parcel constructor reads that string, and SharedCreator
 * index 24 is its creator.
 */
package entries;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class EntryLink extends parcelable.TextParcelable {
    public static final Creator<EntryLink> CREATOR = new SharedCreator(24);

    public EntryLink(String text) {
        super(text);
    }

    public EntryLink(Parcel in) {
        super(in.readString());
    }
}
