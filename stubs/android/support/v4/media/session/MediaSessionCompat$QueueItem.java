// Stand-in for the support library's queue item: a description and its queue id.
package android.support.v4.media.session;

import android.os.Parcel;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.a_2;

public class MediaSessionCompat$QueueItem extends parcelable.BaseParcelable {
    public static final Creator<MediaSessionCompat$QueueItem> CREATOR = new a_2(4);

    public final MediaDescriptionCompat description;
    public final long id;

    public MediaSessionCompat$QueueItem(MediaDescriptionCompat description, long id) {
        this.description = description;
        this.id = id;
    }

    public MediaSessionCompat$QueueItem(Parcel in) {
        this(MediaDescriptionCompat.CREATOR.createFromParcel(in), in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        description.writeToParcel(dest, flags);
        dest.writeLong(id);
    }
}
