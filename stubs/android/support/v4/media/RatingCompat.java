// Stand-in for the support library's rating: a value in a rating style.
package android.support.v4.media;

import android.os.Parcel;

public class RatingCompat extends parcelable.BaseParcelable {
    public static final Creator<RatingCompat> CREATOR = new SharedCreator(3);

    public final float value;
    public final int style;

    public RatingCompat(float value, int style) {
        this.value = value;
        this.style = style;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(style);
        dest.writeFloat(value);
    }
}
