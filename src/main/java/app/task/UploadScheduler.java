/*
 * An upload component that adds nothing beyond UploadComponent's initialization counting.
 */
package app.task;

public class UploadScheduler extends UploadComponent {
    UploadScheduler(UploadController controller) {
        super(controller);
    }
}
