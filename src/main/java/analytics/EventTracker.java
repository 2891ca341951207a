/*
 * Keeps events waiting for upload in a public list; clear empties it in place, so every holder of
 * the list sees it empty.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;

/** Events waiting for upload. */
public class EventTracker extends Component {
    public final List<Object> events = new ArrayList<>();

    public EventTracker(MeasurementRuntime app) {
        super(app);
    }

    public void clear() {
        events.clear();
    }
}
