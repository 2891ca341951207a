package records;

import android.os.Parcel;
import android.support.v4.media.a_2;

public class RecordBody extends parcelable.TextParcelable {
    public static final Creator<RecordBody> CREATOR = new a_2(15);

    public RecordBody(String text) {
        super(text);
    }

    public RecordBody(Parcel in) {
        super(in.readString());
    }
}
