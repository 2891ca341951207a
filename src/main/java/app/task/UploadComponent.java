package app.task;

/** Base of the upload components: built from the controller, counted by it when initialized. */
public class UploadComponent extends Component {
    final UploadController controller;

    UploadComponent(UploadController controller) {
        super(controller.host);
        this.controller = controller;
    }

    @Override
    public void initialize() {
        super.initialize();
        controller.initializedCount++;
    }
}
