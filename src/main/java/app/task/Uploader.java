/*
 * An upload component that adds nothing beyond UploadComponent's initialization counting.
 */
package app.task;

public class Uploader extends UploadComponent {
    Uploader(UploadController controller) {
        super(controller);
    }
}
