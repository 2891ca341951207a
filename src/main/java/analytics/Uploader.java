package analytics;

/** Uploads measurement data; only created at launch here. */
public class Uploader extends Component {
    public Uploader(MeasurementRuntime app) {
        super(app);
    }
}
