package adclient;

import android.os.RemoteException;

/** A native ad's media content. */
public final class MediaContentHolder {
    public interface Content {
        /** True when the media is to be hidden. */
        boolean isHidden() throws RemoteException;
    }

    public final Content content;

    public MediaContentHolder(Content content) {
        this.content = content;
    }
}
