/*
 * An upload component that adds nothing beyond UploadComponent's initialization counting.
 */
package app.task;

public class NetworkHelper extends UploadComponent {
    NetworkHelper(UploadController controller) {
        super(controller);
    }
}
