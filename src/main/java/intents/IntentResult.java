/*
 * Parcelable result code plus an optional data intent. writeToParcel and the Parcel constructor
 * use the same order: the int first, then the intent.
 */
package intents;

import android.content.Intent;
import android.os.Parcel;
import android.support.v4.media.SharedCreator;

/** Result code and optional data of a launched intent. */
public class IntentResult extends parcelable.BaseParcelable {
    public static final Creator<IntentResult> CREATOR = new SharedCreator(10);

    public final int resultCode;
    public final Intent data;

    public IntentResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public IntentResult(Parcel in) {
        // The Intent class loader is used so that the nested intent can be read back.
        this(in.readInt(), in.readParcelable(Intent.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeParcelable(data, flags);
    }
}
