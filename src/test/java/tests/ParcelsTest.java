/*
 * Round-trips many Parcelable types through an Android Parcel and checks that their fields
 * survive. A few cases build a parcel by hand and read it with a CREATOR, to test how that path
 * rebuilds nulls, back-links and map types. copy writes through writeParcelable, rewinds and reads
 * back with the test class loader; assertCopies compares each item with its copy.
 */
package tests;

import static org.junit.Assert.*;

import android.content.*;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.*;
import android.support.v4.media.*;
import android.support.v4.media.session.*;
import androidx.versionedparcelable.*;
import app.nativead.TwoArgFunction;
import app.nativead.ValueSink;
import app.task.AttributeValue;
import app.task.ConditionalEvent;
import app.task.EventParams;
import entries.*;
import intents.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import records.*;
import state.*;
import views.*;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
    private static final Uri U = Uri.parse("a:m");

    /**
     * writeParcelable stores the class name before the data so readParcelable can find the
     * CREATOR. Rewinding is needed because after the write the position is at the end. The cast to
     * T is unchecked, and the caller's variable type picks it.
     */
    private static <T> T copy(Parcelable in) {
        Parcel p = Parcel.obtain();
        p.writeParcelable(in, 0);
        p.setDataPosition(0);
        return (T) p.readParcelable(ParcelsTest.class.getClassLoader());
    }

    /**
     * Uses equals, so this only checks types whose equals compares field values.
     */
    private static void assertCopies(Parcelable... items) {
        for (Parcelable item : items) assertEquals(item, copy(item));
    }

    @Test
    public void mediaObjects() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        MediaDescriptionCompat d = copy(new MediaDescriptionCompat("id", "t", "s", "d", null, Uri.parse("a:i"), extras, U));
        // Expected string traced: "id"+"t"+"s"+"d"+"a:i"+"v"+"a:m".
        assertEquals("idtsda:iva:m", d.mediaId + d.title + d.subtitle + d.description + d.iconUri + d.extras.getString("k")
                + d.mediaUri);
        // A platform MediaDescription whose extras hold the media URI and a null-bundle flag under
        // the compat key prefix. Read through the compat CREATOR, it yields null extras and takes
        // mediaUri from those extras.
        Bundle marked = new Bundle();
        String key = "android.support.v4.media.description.";
        marked.putParcelable(key + "MEDIA_URI", U);
        marked.putBoolean(key + "NULL_BUNDLE_FLAG", true);
        Parcel p = Parcel.obtain();
        new MediaDescription.Builder().setExtras(marked).build().writeToParcel(p, 0);
        p.setDataPosition(0);
        d = MediaDescriptionCompat.CREATOR.createFromParcel(p);
        assertNull(d.extras);
        assertEquals(U, d.mediaUri);
        RatingCompat r = copy(new RatingCompat(4.5f, 5));
        assertEquals("4.5/5", r.value + "/" + r.style);
        ParcelableVolumeInfo v = new ParcelableVolumeInfo();
        v.volumeType = 1; v.controlType = 2; v.maxVolume = 3; v.currentVolume = 4; v.audioStream = 5;
        v = copy(v);
        assertEquals("12345", "" + v.volumeType + v.controlType + v.maxVolume + v.currentVolume + v.audioStream);
        assertEquals(U, ((MediaSessionCompat.Token) copy(new MediaSessionCompat.Token(U))).inner);
        // The receiver's binder is written once before and once after copying the wrapper. Both
        // reads return the same object, so the copy still holds the original receiver binder.
        MediaSessionCompat.ResultReceiverWrapper w = new MediaSessionCompat.ResultReceiverWrapper();
        w.mResultReceiver = new ResultReceiver(null);
        p = Parcel.obtain();
        w.mResultReceiver.writeToParcel(p, 0);
        w = copy(w);
        w.mResultReceiver.writeToParcel(p, 0);
        p.setDataPosition(0);
        assertSame(p.readStrongBinder(), p.readStrongBinder());
        assertEquals(U, ((MediaBrowserCompat.MediaItem) copy(new MediaBrowserCompat.MediaItem(d))).description.mediaUri);
        MediaSessionCompat.QueueItem q = copy(new MediaSessionCompat.QueueItem(d, 9));
        // Expected "a:m" followed by the queue id 9.
        assertEquals(U + "9", q.description.mediaUri + "" + q.id);
        assertEquals("v", ((MediaMetadataCompat) copy(new MediaMetadataCompat(extras))).bundle.getString("k"));
        assertEquals(3, ((PlaybackStateCompat) copy(new PlaybackStateCompat(3))).state);
    }

    @Test
    public void stateAndIntents() {
        assertCopies(new ParcelableState("s"));
        IntentResult res = copy(new IntentResult(2, new Intent("a")));
        assertEquals("2a", res.resultCode + res.data.getAction());
        IntentSender sender = new IntentSender(new Binder());
        // A null fill-in intent survives as null, giving "null12"; a null sender instead makes
        // copying throw NullPointerException.
        IntentSenderLaunch l = copy(new IntentSenderLaunch(sender, null, 1, 2));
        assertEquals(sender, l.sender);
        assertEquals("null12", "" + l.fillInIntent + l.flagsMask + l.flagsValues);
        assertThrows(NullPointerException.class, () -> copy(new IntentSenderLaunch(null, new Intent(), 0, 0)));
        ViewSavedState s = new ViewSavedState(U);
        s.savedValue = 7;
        s = copy(s);
        // The copy keeps the URI as its super state and 7 as its saved value.
        assertEquals(U + "7", s.getSuperState() + "" + s.savedValue);
        assertEquals(U, ((ParcelImpl) copy(new ParcelImpl(U))).item);
    }

    @Test
    public void records() {
        assertCopies(new RecordHeader("h"), new RecordBody("b"), new RecordLink("l"), new RecordMedia("m"),
                new RecordSummary("s"), new RecordExtras("e"));
        // After the copy only the first seven values are kept as given; "x" and 7 read back as
        // null and true reads back as false.
        assertArrayEquals(new Object[] {1, 2, 3, "a", "b", "c", "d", null, null, false},
                ((RecordDetails) copy(new RecordDetails(1, 2, 3, "a", "b", "c", "d", "x", 7, true))).values);
    }

    @Test
    public void entries() {
        assertCopies(new EntryHeader("h"), new EntryBody("b"), new EntryLink("l"), new EntryMedia("m"),
                new EntrySummary("s"), new EntryExtras("e"));
        TimedEntry t = new TimedEntry();
        t.title = "a"; t.subtitle = "b"; t.description = "c"; t.startTime = 1; t.endTime = 2;
        t = copy(t);
        assertEquals("abc12", t.title + t.subtitle + t.description + t.startTime + t.endTime);
        EntryGroup g = new EntryGroup();
        // A null member sits between two real ones, and index 1 is selected.
        g.children = new GroupMember[] {new GroupMember("x"), null, new GroupMember("y")};
        g.selectedIndex = 1;
        g.details = new GroupDetails("d");
        HashMap<String, Integer> m = new HashMap<>();
        m.put("k", 1);
        g.primaryValues = m;
        EntryGroup c = copy(g);
        // The null child is dropped, so the copy has two children, and each child's group field
        // points at the new group object.
        assertEquals(Arrays.asList(new GroupMember("x"), new GroupMember("y")), Arrays.asList(c.children));
        assertSame(c, c.children[1].group);
        assertEquals(1, c.selectedIndex);
        assertEquals(new GroupDetails("d"), c.details);
        assertEquals(m, c.primaryValues);
        // The map is rebuilt as a LinkedHashMap, and a secondary map that was never set stays
        // null.
        assertTrue(c.primaryValues instanceof LinkedHashMap);
        assertNull(c.secondaryValues);
    }

    @Test
    public void conditionalEvent() {
        Bundle b = new Bundle();
        b.putString("p", "q");
        Parcel p = Parcel.obtain();
        // Written with writeToParcel and read with CREATOR directly, with no class name in the
        // parcel.
        new ConditionalEvent("app", null, new AttributeValue(5L), 10, true, "t", new EventParams(b), 20, null, 30,
                new EventParams(b)).writeToParcel(p, 0);
        p.setDataPosition(0);
        ConditionalEvent e = ConditionalEvent.CREATOR.createFromParcel(p);
        // Expected string traced: "app", null origin, value 5, time 10, true, "t", param "q", 20,
        // null expired params, 30, "q".
        assertEquals("appnull510truetq20null30q", e.originApp + e.origin + e.value.get() + e.creationTime + e.active
                + e.triggerName + e.triggerParams.params.getString("p") + e.timeToLive + e.expiredParams + e.triggerTimeout
                + e.timedOutParams.params.getString("p"));
        // The reader must consume exactly the bytes the writer produced.
        assertEquals(p.dataSize(), p.dataPosition());
    }

    @Test
    public void twoArgFunctions() {
        // FIRST_ARG and CAST_FIRST return their first argument. CONSUMER returns null and leaves
        // its first argument in the static ValueSink.last.
        assertEquals("a", TwoArgFunction.FIRST_ARG.invoke("a", "b"));
        assertEquals("a", TwoArgFunction.CAST_FIRST.invoke("a", "b"));
        assertNull(TwoArgFunction.CONSUMER.invoke("c", "d"));
        assertEquals("c", ValueSink.last);
    }
}
