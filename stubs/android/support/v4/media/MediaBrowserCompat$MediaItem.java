// Stand-in for the support library's browsable media item: holds its description.
package android.support.v4.media;

import android.os.Parcel;

public class MediaBrowserCompat$MediaItem extends parcelable.BaseParcelable {
    public static final Creator<MediaBrowserCompat$MediaItem> CREATOR = new a_2(0);

    public final MediaDescriptionCompat description;

    public MediaBrowserCompat$MediaItem(MediaDescriptionCompat description) {
        this.description = description;
    }

    public MediaBrowserCompat$MediaItem(Parcel in) {
        this(MediaDescriptionCompat.CREATOR.createFromParcel(in));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        description.writeToParcel(dest, flags);
    }
}
