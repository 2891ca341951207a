/*
 * An upload component that adds nothing beyond UploadComponent's initialization counting.
 */
package app.task;

public class PayloadBuilder extends UploadComponent {
    PayloadBuilder(UploadController controller) {
        super(controller);
    }
}
