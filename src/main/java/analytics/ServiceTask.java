package analytics;

import java.util.ArrayList;
import java.util.List;

/** Calls queued for the measurement service and the choice of service. */
public class ServiceTask extends Component {
    final List<Runnable> queued = new ArrayList<>();
    Boolean useService;

    public ServiceTask(MeasurementRuntime app) {
        super(app);
    }

    public void clear() {
        queued.clear();
    }

    /** Forgets which service to use, so it is chosen again. */
    public void reset() {
        useService = null;
    }
}
