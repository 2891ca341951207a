/*
 * A parcelable that holds one string; its Parcel constructor reads that string, and SharedCreator
 * index 28 is its creator.
 */
package entries;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class GroupDetails extends parcelable.TextParcelable {
    public static final Creator<GroupDetails> CREATOR = new SharedCreator(28);

    public GroupDetails(String text) {
        super(text);
    }

    public GroupDetails(Parcel in) {
        super(in.readString());
    }
}
