/*
 * Reads a ConditionalEvent from a parcel laid out as a sized block of tagged fields.
 * createFromParcel reads and checks the object header. It then loops over the fields by id, reads
 * each known one into a local and jumps to that field's end. Last, it builds the event from the
 * locals, and any field that never appears keeps null, zero or false.
 */
package creators;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import app.task.AttributeValue;
import app.task.ConditionalEvent;
import app.task.EventParams;

/** Reads objects written with serialization.ParcelWriter. Index 18, the only one, is ConditionalEvent. */
public class IndexedCreator implements Parcelable.Creator {

    /**
     * The index is not stored, so every instance reads a ConditionalEvent.
     */
    public IndexedCreator(int index) {
    }

    /** Reads the size of the field whose header is {@code header}. */
    private static int size(Parcel p, int header) {
        // The high 16 bits hold the size unless they are all ones, in which case the size follows
        // as its own int; for example, header 0x00080005 gives size 8 with no further read.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : header >>> 16;
    }

    @Override
    public Object createFromParcel(Parcel p) {
        int header = p.readInt();
        int size = size(p, header);
        // Any other low half means the bytes are not this object layout, so reading stops before
        // any field is touched.
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Bad object header");
        }
        // end is taken after the size has been read, so it covers only the field bytes.
        int end = p.dataPosition() + size;
        String originApp = null;
        String origin = null;
        String triggerName = null;
        AttributeValue value = null;
        long creationTime = 0;
        long timeToLive = 0;
        long triggerTimeout = 0;
        boolean active = false;
        EventParams triggerParams = null;
        EventParams expiredParams = null;
        EventParams timedOutParams = null;
        while (p.dataPosition() < end) {
            int field = p.readInt();
            int fieldSize = size(p, field);
            int start = p.dataPosition();
            // The low 16 bits are the field id; a header of 0x00080005 is field 5 and reads one
            // long.
            switch (field & 0xFFFF) {
                case 2: originApp = p.readString(); break;
                case 3: origin = p.readString(); break;
                case 4: value = AttributeValue.CREATOR.createFromParcel(p); break;
                case 5: creationTime = p.readLong(); break;
                case 6: active = p.readInt() != 0; break;
                case 7: triggerName = p.readString(); break;
                case 8: triggerParams = EventParams.CREATOR.createFromParcel(p); break;
                case 9: timeToLive = p.readLong(); break;
                case 10: expiredParams = EventParams.CREATOR.createFromParcel(p); break;
                case 11: triggerTimeout = p.readLong(); break;
                case 12: timedOutParams = EventParams.CREATOR.createFromParcel(p); break;
                default: break;
            }
            // Jumping to start plus the field size skips unknown ids and any bytes a reader left
            // unread, which keeps the loop aligned on the next header.
            p.setDataPosition(start + fieldSize);
        }
        // A last field whose size runs past end leaves the position beyond it, and that case is
        // rejected here.
        if (p.dataPosition() != end) {
            throw new BadParcelableException("Read past end " + end);
        }
        return new ConditionalEvent(originApp, origin, value, creationTime, active, triggerName, triggerParams, timeToLive,
                expiredParams, triggerTimeout, timedOutParams);
    }

    @Override
    public Object[] newArray(int size) {
        return new ConditionalEvent[size];
    }
}
