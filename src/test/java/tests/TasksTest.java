/*
 * Tests for the task library's results, continuations and listeners, and for the batching of
 * LimitedDispatcher. The continuation tests use the immediate executor, so continuations run
 * inside setResult, setException or setCanceled and their tasks can be read at once. Where timing
 * matters, the executors only collect runnables, so the test decides when they run.
 */
package tests;

import static org.junit.Assert.*;

import async.*;
import dispatch.Dispatcher;
import dispatch.LimitedDispatcher;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final Executor now = TaskExecutors.immediate;

    @Test
    public void callRunsCallableOnExecutor() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        TaskResult ok = TaskExecutors.call(pool, () -> 6 * 7);
        IOException io = new IOException();
        TaskResult bad = TaskExecutors.call(pool, () -> { throw io; });
        Error error = new Error();
        TaskResult fatal = TaskExecutors.call(pool, () -> { throw error; });
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(42, ok.getResult());
        assertSame(io, bad.getException());
        // A checked exception comes back as itself, while an Error comes back wrapped as the
        // cause.
        assertSame(error, fatal.getException().getCause());
    }

    @Test
    public void continueWith() {
        SettableTask a = new SettableTask();
        TaskResult next = a.continueWith(now, t -> (Integer) t.getResult() + 1);
        a.setResult(1);
        assertEquals(2, next.getResult());

        SettableTask c = new SettableTask();
        boolean[] called = {false};
        SettableTask canceled = (SettableTask) c.continueWith(now, t -> called[0] = true);
        c.setCanceled();
        assertTrue(canceled.canceled);
        assertFalse(called[0]);

        IOException io = new IOException();
        c = new SettableTask();
        // The continuation only calls getResult, so the source's exception must come back
        // unchanged as this task's exception.
        TaskResult failed = c.continueWith(now, TaskResult::getResult);
        c.setException(io);
        assertSame(io, failed.getException());
    }

    @Test
    public void continueWithTaskFollowsReturnedTask() {
        SettableTask a = new SettableTask(), inner = new SettableTask(), gone = new SettableTask();
        TaskResult next = a.continueWithTask(now, t -> inner);
        SettableTask canceled = (SettableTask) a.continueWithTask(now, t -> gone);
        // Completing a runs both continuations; each task then follows the task it was given, so
        // next gets "x" and the other is cancelled along with gone.
        a.setResult(null);
        inner.setResult("x");
        gone.setCanceled();
        assertEquals("x", next.getResult());
        assertTrue(canceled.canceled);
        // a is already done, so this runs at once; returning null fails with this message.
        assertEquals("Continuation returned null", ((NullPointerException) a.continueWithTask(now, t -> null).getException()).getMessage());
    }

    @Test
    public void listenersRunOnTheirExecutorUnlessRemoved() {
        List<Runnable> posted = new ArrayList<>();
        Executor later = posted::add;
        List<Object> got = new ArrayList<>();
        SettableTask ok = new SettableTask(), bad = new SettableTask();
        ok.addOnCompleteListener(later, got::add);
        ok.addSuccessListener(later, got::add);
        // Only listeners that match the outcome are posted: complete and success for ok, failure
        // and complete for bad, which makes 4 runnables.
        ok.addFailureListener(later, got::add);
        bad.addSuccessListener(later, got::add);
        bad.addFailureListener(later, got::add);
        ListenerRecord removed = bad.addOnCompleteListener(later, got::add);
        ok.setResult("r");
        IOException io = new IOException();
        bad.setException(io);
        assertEquals(4, posted.size());
        // The listener is removed after posting but before running, so its runnable must not add.
        // got ends as the ok task (from its complete listener), then "r", then io.
        removed.remove();
        posted.forEach(Runnable::run);
        assertEquals(Arrays.asList(ok, "r", io), got);
    }

    @Test
    public void onSuccessTask() {
        SettableTask a = new SettableTask(), inner = new SettableTask();
        TaskResult next = a.onSuccessTask(now, v -> inner);
        a.setResult(1);
        inner.setResult("done");
        assertEquals("done", next.getResult());
        // A CancellationException thrown by the continuation cancels the task; any other exception
        // becomes its exception; null gives a NullPointerException.
        assertTrue(((SettableTask) a.onSuccessTask(now, v -> { throw new CancellationException(); })).canceled);
        IOException io = new IOException();
        assertSame(io, a.onSuccessTask(now, v -> { throw io; }).getException());
        assertTrue(a.onSuccessTask(now, v -> null).getException() instanceof NullPointerException);
        SettableTask f = new SettableTask();
        TaskResult skipped = f.onSuccessTask(now, v -> inner);
        f.setException(io);
        assertSame(io, skipped.getException());
    }

    @Test
    public void limitedDispatcherDrainsQueueAndYields() {
        List<Runnable> posted = new ArrayList<>();
        // With parallelism 1, the 20 dispatches post a single worker to the wrapped dispatcher.
        LimitedDispatcher dispatcher = new LimitedDispatcher(new Dispatcher(posted::add), 1);
        List<Object> ran = new ArrayList<>(), errors = new ArrayList<>();
        Thread me = Thread.currentThread();
        // The exception from task 2 is expected on this thread's uncaught handler rather than
        // thrown out of run; the handler is reset below.
        me.setUncaughtExceptionHandler((t, e) -> errors.add(e));
        RuntimeException boom = new RuntimeException();
        for (int i = 0; i < 20; i++) {
            int n = i;
            dispatcher.dispatch(() -> {
                ran.add(n);
                if (n == 2) throw boom;
            });
        }
        assertEquals(1, posted.size());
        // One run handles 16 tasks and reposts itself; the second run handles the other 4, since
        // 20 = 16 + 4.
        posted.get(0).run();
        assertEquals(16, ran.size());
        assertEquals(2, posted.size());
        posted.get(1).run();
        me.setUncaughtExceptionHandler(null);
        assertEquals(20, ran.size());
        assertEquals(19, ran.get(19));
        assertEquals(Arrays.asList(boom), errors);
        // The queue is empty again, so a new task must post a new worker.
        dispatcher.dispatch(() -> ran.add(20));
        assertEquals(3, posted.size());
    }
}
