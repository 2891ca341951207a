/*
 * Keeps a concurrent set of owners. execute adds the owner, then hands the task to the executor;
 * release removes it. Adding an owner twice keeps one entry.
 */
package registry;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import dispatch.DispatchRunnable;

/** Owners holding a slot while a task runs for them. */
public class NativeAdRegistry {

    public static final Set<Object> SLOTS = ConcurrentHashMap.newKeySet();

    public static void execute(Executor executor, Object owner, Runnable task) {
        // The owner is added first so it is already in the set by the time the task can run.
        SLOTS.add(owner);
        executor.execute(new DispatchRunnable(owner, 4, task));
    }

    public static void release(Object owner) {
        SLOTS.remove(owner);
    }
}
