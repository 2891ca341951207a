package parcelhelpers;

import android.os.Parcel;

import java.util.HashMap;

public final class ParcelReader {

    /** Reads a map written by Parcel.writeMap with the app class loader; null when null was written. */
    public static HashMap readHashMap(Parcel in) {
        return in.readHashMap(ParcelReader.class.getClassLoader());
    }
}
