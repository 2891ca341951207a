package entries;

import android.os.Parcel;
import android.support.v4.media.a_2;

public class EntryMedia extends parcelable.TextParcelable {
    public static final Creator<EntryMedia> CREATOR = new a_2(25);

    public EntryMedia(String text) {
        super(text);
    }

    public EntryMedia(Parcel in) {
        super(in.readString());
    }
}
