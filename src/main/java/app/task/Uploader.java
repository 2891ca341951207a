package app.task;

public class Uploader extends UploadComponent {
    public Uploader(UploadController controller) {
        super(controller);
    }
}
