/*
 * Names one unit of work by its final string id.
 */
package model;

public class WorkItem {

    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}
