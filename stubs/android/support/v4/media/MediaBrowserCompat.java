// Stand-in for the support library's media browser: its browsable media item, which holds its description.
package android.support.v4.media;

import android.os.Parcel;

public class MediaBrowserCompat {

    public static class MediaItem extends parcelable.BaseParcelable {
        public static final Creator<MediaItem> CREATOR = new SharedCreator(0);

        public final MediaDescriptionCompat description;

        public MediaItem(MediaDescriptionCompat description) {
            this.description = description;
        }

        public MediaItem(Parcel in) {
            this(MediaDescriptionCompat.CREATOR.createFromParcel(in));
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            description.writeToParcel(dest, flags);
        }
    }
}
