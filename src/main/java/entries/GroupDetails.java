package entries;

import android.os.Parcel;
import android.support.v4.media.a_2;

public class GroupDetails extends parcelable.TextParcelable {
    public static final Creator<GroupDetails> CREATOR = new a_2(28);

    public GroupDetails(String text) {
        super(text);
    }

    public GroupDetails(Parcel in) {
        super(in.readString());
    }
}
