package records;

import android.os.Parcel;
import android.support.v4.media.a_2;

public class RecordHeader extends parcelable.TextParcelable {
    public static final Creator<RecordHeader> CREATOR = new a_2(14);

    public RecordHeader(String text) {
        super(text);
    }

    public RecordHeader(Parcel in) {
        super(in.readString());
    }
}
