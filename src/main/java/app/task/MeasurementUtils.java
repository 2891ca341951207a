package app.task;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.o0_2;

public class MeasurementUtils extends Component {
    MeasurementUtils(MeasurementHost host) {
        super(host);
    }

    /** Answers the receiver with the value under "r"; a failed call is logged. */
    public void sendLongResult(o0_2 receiver, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            receiver.D2(bundle);
        } catch (RemoteException e) {
            ((MeasurementHost) host).logger.warning.logWithArg(e, "Error returning long value to wrapper");
        }
    }
}
