package app.task;

public class NetworkHelper extends UploadComponent {
    public NetworkHelper(UploadController controller) {
        super(controller);
    }
}
