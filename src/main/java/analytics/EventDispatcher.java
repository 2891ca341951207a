package analytics;

import java.util.HashMap;
import java.util.Map;

import app.task.ConditionalEvent;

/** Conditional events of the known apps, keyed by trigger name. */
public class EventDispatcher extends Component {
    private final Map<String, EventDescriptor> apps = new HashMap<>();

    public EventDispatcher(MeasurementRuntime app) {
        super(app);
    }

    /** On the worker; the runtime's own app is known. */
    public void ensureReady() {
        checkOnWorkerThread();
        String own = app.context.getPackageName();
        if (!apps.containsKey(own)) {
            apps.put(own, new EventDescriptor());
        }
    }

    public EventDescriptor findApp(String originApp) {
        return apps.get(originApp);
    }

    public void removeConditional(ConditionalEvent event, EventDescriptor target) {
        target.events.remove(event.triggerName);
    }

    public void addConditional(ConditionalEvent event, EventDescriptor target) {
        target.events.put(event.triggerName, event);
    }
}
