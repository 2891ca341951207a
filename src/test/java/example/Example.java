/*
 * Robolectric run that prints what comes back from three steps. It round-trips a rating through a
 * Parcel, chains two tasks on the immediate executor, and loads a native ad through an event
 * manager that prints each forwarded event.
 */
package example;

import android.os.Parcel;
import android.support.v4.media.RatingCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import adfactory.NativeAdFactory;
import adplugin.AdEventManager;
import adplugin.NativeAdInstance;
import ads.AdEventForwarder;
import async.TaskExecutors;
import async.TaskResult;
import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.iq;

/** Plays the host for a few jobs through their starts and prints what came back. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new RatingCompat(4.5f, 5), 0);
        // Rewinds to the start; without this, readParcelable would begin at the end of the written
        // data.
        parcel.setDataPosition(0);
        RatingCompat rating = parcel.readParcelable(RatingCompat.class.getClassLoader());
        System.out.println("parcel: rating " + rating.value + " in style " + rating.style);

        // The first stage yields 6 * 7 = 42, and the continuation formats it as "answer 42".
        TaskResult task = TaskExecutors.call(TaskExecutors.immediate, () -> 6 * 7)
                .continueWith(TaskExecutors.immediate, t -> "answer " + t.getResult());
        System.out.println("task: " + task.getResult());

        AdEventManager manager = new AdEventManager(new AdEventForwarder(
                (method, args, reply) -> System.out.println("ad event: " + method + " " + args)));
        NativeAdInstance ad = new NativeAdInstance(1, RuntimeEnvironment.getApplication(), manager,
                new NativeAdFactory(RuntimeEnvironment.getApplication(), 1), null);
        ad.load(listener -> listener.onNativeAdLoaded(
                new iq(new fl(null), null, "Headline", "Body", "Open", "Advertiser", 4.0, null)));
        // Runs everything posted to the main looper so far; the reads of the ad view below depend
        // on that work having run.
        ShadowLooper.idleMainLooper();
        System.out.println("native ad view: " + ad.nativeAdView.getClass().getSimpleName()
                + " with headline view " + ad.nativeAdView.getHeadlineView().getClass().getSimpleName());
    }
}
