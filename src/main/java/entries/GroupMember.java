package entries;

import android.os.Parcel;

/** Named member of an EntryGroup; the group link is set on read, not parcelled. */
public class GroupMember extends parcelable.TextParcelable {
    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel in) {
            return new GroupMember(in.readString());
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };

    public EntryGroup group;

    public GroupMember(String name) {
        super(name);
    }
}
