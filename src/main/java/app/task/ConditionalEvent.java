/*
 * A parcelable record of a conditional event: its origin app and origin, a value, creation time
 * and active state, and a trigger name with a timeout and a time to live, plus three parameter
 * sets for trigger, expiry and timeout. Instances are built either from all fields or by copying
 * another instance. writeToParcel writes every field as a numbered entry inside one object block.
 */
package app.task;

import android.os.Parcel;
import android.os.Parcelable;

import serialization.ParcelWriter;

public final class ConditionalEvent extends parcelable.BaseParcelable {
    public static final Parcelable.Creator<ConditionalEvent> CREATOR = new creators.IndexedCreator(18);

    public String originApp;
    public long creationTime;
    public String origin;
    public String triggerName;
    public final long triggerTimeout;
    public boolean active;
    public final EventParams triggerParams;
    public long timeToLive;
    public AttributeValue value;
    public EventParams expiredParams;
    public final EventParams timedOutParams;

    /**
     * Copies field by field, so value and the three parameter objects are shared references rather
     * than duplicates, and changes made to them show in both events.
     */
    public ConditionalEvent(ConditionalEvent conditionalEvent) {
        // The source is checked before any of its fields is read.
        util.Checks.checkNotNull(conditionalEvent);
        this.originApp = conditionalEvent.originApp;
        this.origin = conditionalEvent.origin;
        this.value = conditionalEvent.value;
        this.creationTime = conditionalEvent.creationTime;
        this.active = conditionalEvent.active;
        this.triggerName = conditionalEvent.triggerName;
        this.triggerParams = conditionalEvent.triggerParams;
        this.timeToLive = conditionalEvent.timeToLive;
        this.expiredParams = conditionalEvent.expiredParams;
        this.triggerTimeout = conditionalEvent.triggerTimeout;
        this.timedOutParams = conditionalEvent.timedOutParams;
    }

    /**
     * Arguments follow the order of the assignments below, not the order in which the fields are
     * declared.
     */
    public ConditionalEvent(String originApp, String origin, AttributeValue value, long creationTime, boolean active, String triggerName,
                            EventParams triggerParams, long timeToLive, EventParams expiredParams, long triggerTimeout, EventParams timedOutParams) {
        this.originApp = originApp;
        this.origin = origin;
        this.value = value;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerName = triggerName;
        this.triggerParams = triggerParams;
        this.timeToLive = timeToLive;
        this.expiredParams = expiredParams;
        this.triggerTimeout = triggerTimeout;
        this.timedOutParams = timedOutParams;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the block start, which endObject needs at the end to close the
        // block, so every field must be written between these two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Field ids run from 2 to 12 in the order written, and changing an id or a size changes
        // the written layout.
        ParcelWriter.writeString(parcel, 2, this.originApp);
        ParcelWriter.writeString(parcel, 3, this.origin);
        ParcelWriter.writeParcelable(parcel, 4, this.value, flags);
        long created = this.creationTime;
        // A primitive is written as a header holding the field id and its byte size, followed by
        // the raw value: 8 bytes for a long, 4 for the boolean.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(created);
        boolean isActive = this.active;
        ParcelWriter.writeHeader(parcel, 6, 4);
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(isActive ? 1 : 0);
        ParcelWriter.writeString(parcel, 7, this.triggerName);
        ParcelWriter.writeParcelable(parcel, 8, this.triggerParams, flags);
        long ttl = this.timeToLive;
        ParcelWriter.writeHeader(parcel, 9, 8);
        parcel.writeLong(ttl);
        ParcelWriter.writeParcelable(parcel, 10, this.expiredParams, flags);
        ParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.triggerTimeout);
        ParcelWriter.writeParcelable(parcel, 12, this.timedOutParams, flags);
        ParcelWriter.endObject(parcel, start);
    }
}
