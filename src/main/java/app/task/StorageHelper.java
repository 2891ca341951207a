/*
 * Holds an upload source reference; each UploadController keeps one instance.
 */
package app.task;

public class StorageHelper {
    UploadSource uploadSource;
}
