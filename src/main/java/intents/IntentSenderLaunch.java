/*
 * Parcelable request to launch an IntentSender. It carries an optional fill-in intent plus a flag
 * mask and flag values, and SharedCreator index 11 is its creator.
 */
package intents;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.support.v4.media.SharedCreator;

/** Request to launch an IntentSender with an optional fill-in intent and flags. */
public class IntentSenderLaunch extends parcelable.BaseParcelable {
    public static final Creator<IntentSenderLaunch> CREATOR = new SharedCreator(11);

    public final IntentSender sender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderLaunch(IntentSender sender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.sender = sender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the sender, then the fill-in intent, then the mask and the values, so a reader
        // must take them in this order. A null fill-in intent is written as a null parcelable.
        dest.writeParcelable(sender, flags);
        dest.writeParcelable(fillInIntent, flags);
        dest.writeInt(flagsMask);
        dest.writeInt(flagsValues);
    }
}
