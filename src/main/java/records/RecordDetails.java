package records;

import android.os.Parcel;
import android.support.v4.media.a_2;

import java.util.Arrays;
import java.util.List;

/** Only the three ints and four strings are parcelled; o1, o2 and flag come back null, null, false. */
public class RecordDetails extends parcelable.BaseParcelable {
    public static final Creator<RecordDetails> CREATOR = new a_2(18);

    public final int i1, i2, i3;
    public final String s1, s2, s3, s4;
    public final Object o1, o2;
    public final boolean flag;

    public RecordDetails(int i1, int i2, int i3, String s1, String s2, String s3, String s4, Object o1, Object o2, boolean flag) {
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.s4 = s4;
        this.o1 = o1;
        this.o2 = o2;
        this.flag = flag;
    }

    private List<Object> parts() {
        return Arrays.asList(i1, i2, i3, s1, s2, s3, s4, o1, o2, flag);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(i1);
        dest.writeInt(i2);
        dest.writeInt(i3);
        dest.writeString(s1);
        dest.writeString(s2);
        dest.writeString(s3);
        dest.writeString(s4);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RecordDetails && parts().equals(((RecordDetails) o).parts());
    }

    @Override
    public int hashCode() {
        return parts().hashCode();
    }
}
