package records;

import android.os.Parcel;
import android.support.v4.media.a_2;

public class RecordMedia extends parcelable.TextParcelable {
    public static final Creator<RecordMedia> CREATOR = new a_2(17);

    public RecordMedia(String text) {
        super(text);
    }

    public RecordMedia(Parcel in) {
        super(in.readString());
    }
}
