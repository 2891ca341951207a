package app.task;

public class PayloadBuilder extends UploadComponent {
    public PayloadBuilder(UploadController controller) {
        super(controller);
    }
}
