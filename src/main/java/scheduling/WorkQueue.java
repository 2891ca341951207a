/*
 * Accepts work items to queue; implementations decide ordering and storage.
 */
package scheduling;

import model.WorkItem;

public interface WorkQueue {

    void enqueue(WorkItem item);
}
