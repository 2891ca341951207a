/*
 * Rebuilds one of thirty Parcelable types from a Parcel through a single creator class, with
 * typeIndex, fixed at construction, choosing both the class that createFromParcel builds and the
 * element type that newArray uses. Most cases hand the parcel to the target type's own Parcel
 * constructor. The others read fields inline, so their read order has to match the order the
 * matching writer used. The media-description case also turns a framework MediaDescription into a
 * MediaDescriptionCompat, recovering a media URI and extras bundle that may have been packed into
 * the framework extras.
 */
package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import checks.NullChecks;

import entries.EntryBody;
import entries.EntryExtras;
import entries.EntryGroup;
import entries.EntryHeader;
import entries.EntryLink;
import entries.EntryMedia;
import entries.EntrySummary;
import entries.GroupDetails;
import entries.GroupMember;
import entries.TimedEntry;

import intents.IntentResult;
import intents.IntentSenderLaunch;

import java.util.ArrayList;
import java.util.HashMap;

import maps.MapConversions;

import mediasession.MediaSessionSupport;

import parcelhelpers.ParcelReader;

import records.RecordBody;
import records.RecordDetails;
import records.RecordExtras;
import records.RecordHeader;
import records.RecordLink;
import records.RecordMedia;
import records.RecordSummary;

import state.ParcelableState;

import views.ViewSavedState;

/**
 * Parcelable.Creator shared by many types, where typeIndex picks the type. createFromParcel and
 * newArray must map each value of typeIndex to the same class. Any value outside 0 to 28 falls to
 * EntryExtras.
 */
public final class SharedCreator implements Parcelable.Creator {
    /**
     * Final, and both methods switch on it, so one instance always produces a single class and
     * arrays of that same class.
     */
    public final int typeIndex;

    /**
     * The index is stored unchecked; whether it matches what the parcel actually holds is up to
     * the code that chose this creator.
     */
    public SharedCreator(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    /**
     * Reads only the bytes the chosen type consumes, leaving the parcel positioned after them; in
     * the inline cases adding, dropping or reordering a read shifts every later value.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.typeIndex) {
            case 0:
                return new MediaBrowserCompat.MediaItem(parcel);
            case 1:
                // The framework creator decodes the parcel first; if it yields null, null is
                // returned instead of a compat object.
                Object created = MediaDescription.CREATOR.createFromParcel(parcel);
                if (created != null) {
                    MediaDescription mediaDescription = (MediaDescription) created;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence description = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    Uri uri;
                    // The class loader is set before getParcelable so the Uri stored in the bundle
                    // can be unparcelled; with no extras there is no packed URI to look for.
                    if (extras != null) {
                        extras.setClassLoader(MediaSessionSupport.class.getClassLoader());
                        uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        uri = null;
                    }
                    // When a URI was packed into extras, the helper keys are stripped. A bundle
                    // holding only the URI and the null-bundle flag (size 2) existed just to carry
                    // the URI, so extras becomes null: {MEDIA_URI, NULL_BUNDLE_FLAG} gives null,
                    // while {MEDIA_URI, k} gives {k}.
                    if (uri != null) {
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // Falls back to the framework object's own media URI only when extras did not
                    // supply one.
                    if (uri == null) {
                        uri = mediaDescription.getMediaUri();
                    }
                    MediaDescriptionCompat descriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
                    // The compat object keeps a reference to the framework description it was
                    // built from.
                    descriptionCompat.mDescriptionFwk = mediaDescription;
                    return descriptionCompat;
                }
                return null;
            case 2:
                return new MediaMetadataCompat(parcel);
            // Style is read before value although the constructor takes them the other way round;
            // a parcel holding 1 then 0.5f gives RatingCompat(0.5f, 1).
            case 3: {
                int style = parcel.readInt();
                float value = parcel.readFloat();
                return new RatingCompat(value, style);
            }
            case 4:
                return new MediaSessionCompat.QueueItem(parcel);
            case 5:
                // The wrapper is created empty, then given a ResultReceiver decoded by
                // ResultReceiver.CREATOR.
                MediaSessionCompat.ResultReceiverWrapper wrapper = new MediaSessionCompat.ResultReceiverWrapper();
                wrapper.mResultReceiver = ResultReceiver.CREATOR.createFromParcel(parcel);
                return wrapper;
            case 6:
                Parcelable inner = parcel.readParcelable(null);
                return new MediaSessionCompat.Token(inner);
            case 7:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Fields are read in the order volumeType, controlType, maxVolume, currentVolume,
                // audioStream. Changing that order shifts every value.
                parcelableVolumeInfo.volumeType = parcel.readInt();
                parcelableVolumeInfo.controlType = parcel.readInt();
                parcelableVolumeInfo.maxVolume = parcel.readInt();
                parcelableVolumeInfo.currentVolume = parcel.readInt();
                parcelableVolumeInfo.audioStream = parcel.readInt();
                return parcelableVolumeInfo;
            case 8:
                return new PlaybackStateCompat(parcel);
            case 9:
                return new ParcelableState(parcel);
            case 10:
                return new IntentResult(parcel);
            case 11:
                // The sender is read first and passed to NullChecks.checkNotNull. Java evaluates
                // the remaining arguments left to right, so the parcel is read as Intent, then
                // int, then int, and swapping those arguments in the call changes which value each
                // one receives.
                IntentSender sender = parcel.readParcelable(IntentSender.class.getClassLoader());
                NullChecks.checkNotNull(sender);
                return new IntentSenderLaunch(sender, parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 12:
                // The ViewSavedState constructor reads its own part of the parcel first;
                // savedValue is the int that follows it.
                ViewSavedState savedState = new ViewSavedState(parcel);
                savedState.savedValue = parcel.readInt();
                return savedState;
            case 13:
                return new ParcelImpl(parcel);
            case 14:
                return new RecordHeader(parcel);
            case 15:
                return new RecordBody(parcel);
            case 16:
                return new RecordLink(parcel);
            case 17:
                return new RecordMedia(parcel);
            case 18:
                // Three ints then four strings are read in this order; the last three constructor
                // arguments are fixed at null, null and false rather than taken from the parcel.
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                int readInt3 = parcel.readInt();
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                return new RecordDetails(readInt, readInt2, readInt3, readString, readString2, readString3, readString4, null, null, false);
            case 19:
                return new RecordSummary(parcel);
            case 20:
                return new RecordExtras(parcel);
            case 21:
                return new EntryHeader(parcel);
            case 22:
                // Filled field by field: three strings, then the start and end times as longs.
                TimedEntry entry = new TimedEntry();
                entry.title = parcel.readString();
                entry.subtitle = parcel.readString();
                entry.description = parcel.readString();
                entry.startTime = parcel.readLong();
                entry.endTime = parcel.readLong();
                return entry;
            case 23:
                return new EntryBody(parcel);
            case 24:
                return new EntryLink(parcel);
            case 25:
                return new EntryMedia(parcel);
            case 26:
                return new EntrySummary(parcel);
            case 27:
                EntryGroup group = new EntryGroup();
                // A null array is treated as empty, so the group ends up with zero children
                // instead of failing.
                Parcelable[] written = parcel.readParcelableArray(GroupMember.class.getClassLoader());
                if (written == null) {
                    written = new Parcelable[0];
                }
                ArrayList<GroupMember> children = new ArrayList<>(written.length);
                int length = written.length;
                int i = 0;
                // Elements that are null or not GroupMember are dropped, and each kept member gets
                // a back-reference to this group; [m1, null, other, m2] becomes children [m1, m2],
                // both pointing at group.
                while (i < length) {
                    Parcelable parcelable = written[i];
                    if (!(parcelable instanceof GroupMember)) {
                        parcelable = null;
                    }
                    GroupMember member = (GroupMember) parcelable;
                    if (member != null) {
                        member.group = group;
                    }
                    if (member != null) {
                        children.add(member);
                    }
                    i++;
                }
                group.children = children.toArray(new GroupMember[0]);
                // These reads follow the member array and must keep this order: selected index,
                // details, then the two maps.
                group.selectedIndex = parcel.readInt();
                group.details = parcel.readParcelable(GroupDetails.class.getClassLoader());
                // Each map is copied into a linked map when present; a null map stays null rather
                // than becoming empty.
                HashMap map = ParcelReader.readHashMap(parcel);
                group.primaryValues = map != null ? MapConversions.toLinkedMap(map) : null;
                HashMap map2 = ParcelReader.readHashMap(parcel);
                group.secondaryValues = map2 != null ? MapConversions.toLinkedMap(map2) : null;
                return group;
            case 28:
                return new GroupDetails(parcel);
            default:
                return new EntryExtras(parcel);
        }
    }

    /**
     * Uses the same typeIndex-to-class mapping as createFromParcel, so the arrays built here can
     * hold the objects it returns; a size of 0 gives an empty array.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.typeIndex) {
            case 0:
                return new MediaBrowserCompat.MediaItem[i];
            case 1:
                return new MediaDescriptionCompat[i];
            case 2:
                return new MediaMetadataCompat[i];
            case 3:
                return new RatingCompat[i];
            case 4:
                return new MediaSessionCompat.QueueItem[i];
            case 5:
                return new MediaSessionCompat.ResultReceiverWrapper[i];
            case 6:
                return new MediaSessionCompat.Token[i];
            case 7:
                return new ParcelableVolumeInfo[i];
            case 8:
                return new PlaybackStateCompat[i];
            case 9:
                return new ParcelableState[i];
            case 10:
                return new IntentResult[i];
            case 11:
                return new IntentSenderLaunch[i];
            case 12:
                return new ViewSavedState[i];
            case 13:
                return new ParcelImpl[i];
            case 14:
                return new RecordHeader[i];
            case 15:
                return new RecordBody[i];
            case 16:
                return new RecordLink[i];
            case 17:
                return new RecordMedia[i];
            case 18:
                return new RecordDetails[i];
            case 19:
                return new RecordSummary[i];
            case 20:
                return new RecordExtras[i];
            case 21:
                return new EntryHeader[i];
            case 22:
                return new TimedEntry[i];
            case 23:
                return new EntryBody[i];
            case 24:
                return new EntryLink[i];
            case 25:
                return new EntryMedia[i];
            case 26:
                return new EntrySummary[i];
            case 27:
                return new EntryGroup[i];
            case 28:
                return new GroupDetails[i];
            default:
                return new EntryExtras[i];
        }
    }
}
