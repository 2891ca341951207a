package app.task;

public class UploadDataStore extends UploadComponent {
    public UploadDataStore(UploadController controller) {
        super(controller);
    }
}
