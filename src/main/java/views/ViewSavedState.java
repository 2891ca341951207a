package views;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedCreator;
import android.view.View;

/** A view's saved state: the super state, then one int. */
public class ViewSavedState extends View.BaseSavedState {
    public static final Creator<ViewSavedState> CREATOR = new SharedCreator(12);

    public int savedValue;

    public ViewSavedState(Parcelable superState) {
        super(superState);
    }

    /** Reads only the super state; the creator reads savedValue after it. */
    public ViewSavedState(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(savedValue);
    }
}
