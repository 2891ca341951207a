package analytics;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Client of the Play services measurement service; with no service bound it keeps what it sends. */
public class RemoteServiceClient extends Component {
    public final List<Object> sent = new ArrayList<>();

    public RemoteServiceClient(MeasurementRuntime app) {
        super(app);
    }

    /** 2 when Play services (which supports batches) is installed, else 0. */
    public int serviceState() {
        try {
            app.context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void scheduleBatches(Long intervalMs) {
        sent.add(intervalMs);
    }

    public void requestAppInstanceId(AtomicReference<String> result) {
        sent.add(result);
    }

    public void sendConsentUpdate(ConsentSettings consent) {
        sent.add(consent);
    }
}
