package serialization;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes tagged fields: each is a header int {@code (size << 16) | id}, or {@code 0xFFFF0000 | id}
 * followed by the size when it does not fit in 16 bits, then its payload.
 */
public final class ParcelWriter {

    /** Opens a block with a size to be filled in; returns the payload start for endObject. */
    public static int beginObject(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /** Back-patches the size of the block whose payload starts at {@code start}. */
    public static void endObject(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void writeHeader(Parcel p, int id, int size) {
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            p.writeInt(size << 16 | id);
        }
    }

    /** Writes nothing for null. */
    public static void writeString(Parcel p, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObject(p, id);
        p.writeString(value);
        endObject(p, start);
    }

    /** Writes nothing for null; no class name is written. */
    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObject(p, id);
        value.writeToParcel(p, flags);
        endObject(p, start);
    }
}
