package parcelable;

import android.os.Parcel;

import java.util.Objects;

/** Parcelable holding one string; equal to another of the same class with the same text. */
public abstract class TextParcelable extends BaseParcelable {
    private final String text;

    protected TextParcelable(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(text, ((TextParcelable) o).text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }
}
