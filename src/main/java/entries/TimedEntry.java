/*
 * Parcelable entry made of three strings plus a start time and an end time; its creator is
 * SharedCreator index 22.
 */
package entries;

import android.os.Parcel;
import android.support.v4.media.SharedCreator;

public class TimedEntry extends parcelable.BaseParcelable {
    public static final Creator<TimedEntry> CREATOR = new SharedCreator(22);

    public String title;
    public String subtitle;
    public String description;
    public long startTime;
    public long endTime;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }
}
