/*
 * Robolectric tests for assorted view, loader, scheduling and executor helpers. Work posted to the
 * main looper runs only when the test calls idleMainLooper, so each test idles before asserting.
 * Executors are often Runnable::run, which runs work inline, or a list's add, so that the test
 * runs the collected work itself.
 */
package tests;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.*;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import api.Renderer;
import dispatch.*;
import executor.Releaser;
import future.ResultFuture;
import loader.*;
import menu.Presenter;
import model.WorkItem;
import observe.LoaderHandler;
import overlay.*;
import registry.NativeAdRegistry;
import render.RenderQueue;
import scheduling.WorkScheduler;
import trackers.Source;
import tracking.StateCallback;
import work.RetryResult;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private Activity activity() {
        // The activity is built and taken through setup, so it has a window for content views and
        // backgrounds.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void overlayResumes() {
        Activity a = activity();
        OverlayHost h = new OverlayHost();
        h.anchorView = new View(a);
        a.setContentView(h.anchorView);
        boolean[] flushed = {false};
        h.presenter = new Presenter();
        h.presenter.renderer = new Renderer(new AtomicReference<Runnable>(() -> flushed[0] = true));
        Transition t = new Transition();
        t.content = "c";
        t.x = 5;
        // Showing is posted, so its effects are checked only after idling.
        h.showLater(t);
        idleMainLooper();
        assertTrue(flushed[0]);
        assertTrue(t.isReady());
        assertEquals(0, t.x);
        assertSame(t, h.pendingTransition);
        assertNull(h.pendingTask);
    }

    @Test
    public void renderQueueDrainsInOrder() {
        List<Integer> out = new ArrayList<>();
        RenderQueue q = new RenderQueue();
        q.add(() -> out.add(1));
        q.add(() -> out.add(2));
        idleMainLooper();
        assertEquals(List.of(1, 2), out);
    }

    @Test
    public void loaderDeliversNewestOnly() {
        List<Object> got = new ArrayList<>();
        List<Runnable> runs = new ArrayList<>();
        Tracker t = new Tracker();
        t.listener = new LoaderHandler(got::add);
        t.executor = runs::add;
        Request first = t.load(() -> "first");
        // The second load arrives while the first is running, so it waits as pending and the
        // executor gets only the first.
        Request second = t.load(() -> "second");
        assertEquals(List.of(first), runs);
        runs.get(0).run();
        idleMainLooper();
        // Delivering the first result hands the pending second load to the executor.
        assertEquals(List.of(first, second), runs);
        runs.get(1).run();
        idleMainLooper();
        assertNull(t.pending);
        Request cancelled = t.load(() -> "cancelled");
        // The load is cancelled before it runs, so its value is never delivered.
        cancelled.cancelled.set(true);
        runs.get(2).run();
        idleMainLooper();
        // The first value is dropped too, since a newer load was already waiting, so only "second"
        // reaches the listener. All three end in state 3.
        assertEquals(List.of("second"), got);
        assertEquals(List.of(3, 3, 3), List.of(first.state, second.state, cancelled.state));
    }

    @Test
    public void taskRunsForOwnerThenReleases() {
        Object owner = new Object();
        boolean[] held = {false};
        // Runnable::run runs the task inline; the owner is in SLOTS only while the task runs.
        NativeAdRegistry.execute(Runnable::run, owner, () -> held[0] = NativeAdRegistry.SLOTS.contains(owner));
        assertTrue(held[0]);
        assertFalse(NativeAdRegistry.SLOTS.contains(owner));
        RuntimeException boom = new RuntimeException();
        assertSame(boom, assertThrows(RuntimeException.class,
                () -> NativeAdRegistry.execute(Runnable::run, owner, () -> { throw boom; })));
        assertFalse(NativeAdRegistry.SLOTS.contains(owner));
    }

    @Test
    public void workIsScheduled() {
        List<WorkItem> q = new ArrayList<>();
        WorkItem w = new WorkItem("w1");
        new WorkScheduler(q::add, Runnable::run).schedule(w);
        assertEquals(List.of(w), q);
        // The first log line under the scheduler's tag must name the work item.
        assertEquals("Scheduling work w1", ShadowLog.getLogsForTag(WorkScheduler.TAG).get(0).msg);
    }

    @Test
    public void stateCallbacksTold() {
        Map<Object, Object> got = new HashMap<>();
        Source s = new Source();
        StateCallback c = new StateCallback("k", got::put);
        s.callbacks.add(c);
        s.setValue(7);
        // This callback is added after setValue, so it must not be told of 7.
        s.callbacks.add(new StateCallback("late", got::put));
        idleMainLooper();
        assertEquals(Map.of("k", 7), got);
        assertEquals(7, c.result);
    }

    @Test
    public void releaserReleasesAfterTask() {
        Releaser r = new Releaser(Runnable::run);
        int[] seen = {0};
        // The running count is 1 inside the task and must be 0 again after both calls, including
        // the one that throws.
        r.execute(() -> seen[0] = r.running.get());
        assertThrows(IllegalStateException.class, () -> r.execute(() -> { throw new IllegalStateException(); }));
        assertEquals(1, seen[0]);
        assertEquals(0, r.running.get());
    }

    @Test
    public void constraintWorkerSettles() throws Exception {
        ConstraintTrackingWorker w = new ConstraintTrackingWorker(), stopped = new ConstraintTrackingWorker();
        stopped.mAreConstraintsUnmet = true;
        ResultFuture d = new ResultFuture();
        w.start(d);
        // Both workers wait on the same delegate; once it settles, the one with unmet constraints
        // gets a RetryResult and the other gets the delegate's value.
        stopped.start(d);
        d.set("ok");
        assertEquals("ok", w.mFuture.get(5, SECONDS));
        assertTrue(stopped.mFuture.get(5, SECONDS) instanceof RetryResult);
    }

    @Test
    public void windowBackgroundSet() {
        Activity a = activity();
        Host h = new Host();
        h.owner = new OwnerScreen();
        h.owner.activity = a;
        ColorDrawable d = new ColorDrawable(1);
        // The background is posted, so it reaches the window only after idling.
        h.setWindowBackground(d);
        idleMainLooper();
        assertSame(d, shadowOf(a.getWindow()).getBackgroundDrawable());
    }
}
