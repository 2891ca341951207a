/*
 * An upload component that adds nothing beyond UploadComponent's initialization counting.
 */
package app.task;

public class UploadDataStore extends UploadComponent {
    UploadDataStore(UploadController controller) {
        super(controller);
    }
}
