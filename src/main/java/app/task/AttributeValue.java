/*
 * Wraps one attribute value so it can cross a Parcel: writeToParcel stores it with writeValue, and
 * CREATOR reads it back with readValue using this class's class loader, so a null value comes back
 * as null.
 */
package app.task;

import android.os.Parcel;

/** One attribute value of any type Parcel.writeValue takes; null means remove. */
public class AttributeValue extends parcelable.BaseParcelable {
    public static final Creator<AttributeValue> CREATOR = new Creator<AttributeValue>() {
        @Override
        public AttributeValue createFromParcel(Parcel in) {
            return new AttributeValue(in.readValue(AttributeValue.class.getClassLoader()));
        }

        @Override
        public AttributeValue[] newArray(int size) {
            return new AttributeValue[size];
        }
    };

    private final Object value;

    public AttributeValue(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
    }
}
