/*
 * Parcelable group whose writeToParcel writes, in order, the member array, the selected index, the
 * details and the two maps; its creator is SharedCreator index 27.
 */
package entries;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

import java.util.Map;

/** Group of members with a selected index, details and two value maps. */
public class EntryGroup extends parcelable.BaseParcelable {
    public static final Creator<EntryGroup> CREATOR = new SharedCreator(27);

    public GroupMember[] children;
    public int selectedIndex;
    public GroupDetails details;
    public Map primaryValues;
    public Map secondaryValues;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries no field tags, so a reader must take the values in this same order.
        dest.writeParcelableArray(children, flags);
        dest.writeInt(selectedIndex);
        dest.writeParcelable(details, flags);
        dest.writeMap(primaryValues);
        dest.writeMap(secondaryValues);
    }
}
