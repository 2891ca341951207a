/*
 * Carries event parameters across a Parcel: writeToParcel writes the Bundle and CREATOR reads it
 * back with readBundle, using this class's class loader so app classes stored in the Bundle can be
 * restored.
 */
package app.task;

import android.os.Bundle;
import android.os.Parcel;

/** Parameters of an event, kept in a Bundle. */
public class EventParams extends parcelable.BaseParcelable {
    public static final Creator<EventParams> CREATOR = new Creator<EventParams>() {
        @Override
        public EventParams createFromParcel(Parcel in) {
            return new EventParams(in.readBundle(EventParams.class.getClassLoader()));
        }

        @Override
        public EventParams[] newArray(int size) {
            return new EventParams[size];
        }
    };

    public final Bundle params;

    public EventParams(Bundle params) {
        this.params = params;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(params);
    }
}
