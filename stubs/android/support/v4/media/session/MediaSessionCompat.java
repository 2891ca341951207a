// Stand-in for the support library's media session: its parcelable queue item, result receiver wrapper and token.
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.SharedCreator;

public class MediaSessionCompat {

    /** A description and its queue id. */
    public static class QueueItem extends parcelable.BaseParcelable {
        public static final Creator<QueueItem> CREATOR = new SharedCreator(4);

        public final MediaDescriptionCompat description;
        public final long id;

        /**
         * There are no checks here; the support library rejects a null description or an unknown
         * id.
         */
        public QueueItem(MediaDescriptionCompat description, long id) {
            this.description = description;
            this.id = id;
        }

        public QueueItem(Parcel in) {
            this(MediaDescriptionCompat.CREATOR.createFromParcel(in), in.readLong());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            description.writeToParcel(dest, flags);
            dest.writeLong(id);
        }
    }

    /** Parcels as the receiver it wraps. */
    public static class ResultReceiverWrapper extends parcelable.BaseParcelable {
        public static final Creator<ResultReceiverWrapper> CREATOR = new SharedCreator(5);

        public ResultReceiver mResultReceiver;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            mResultReceiver.writeToParcel(dest, flags);
        }
    }

    /** Wraps the framework token. */
    public static class Token extends parcelable.BaseParcelable {
        public static final Creator<Token> CREATOR = new SharedCreator(6);

        public final Parcelable inner;

        public Token(Parcelable inner) {
            this.inner = inner;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(inner, flags);
        }
    }
}
