package app.task;

public class UploadScheduler extends UploadComponent {
    public UploadScheduler(UploadController controller) {
        super(controller);
    }
}
