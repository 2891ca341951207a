/*
 * Builds the client's parts as fields, each given this host, then marks the listed components
 * initialized. Field initializers run before the constructor body, so context is still null while
 * the components are constructed, and a component constructor must not read it. The scheduler and
 * logger are created before the components that use them. The static checks throw
 * IllegalStateException for a component or logger that is missing or not initialized.
 */
package app.task;

import android.content.Context;

/** The measurement client: owns its components, each pointing back here through host. */
public class MeasurementHost {
    public final Context context;
    public final Logger logger = new Logger();
    public final TaskScheduler scheduler = new TaskScheduler(this);
    public final PersistedState persistedState = new PersistedState(this);
    public final SessionComponent sessionComponent = new SessionComponent(this);
    public final MeasurementUtils utils = new MeasurementUtils(this);
    public final AnalyticsFrontend frontend = new AnalyticsFrontend(this);
    public final ConfigFlags config = new ConfigFlags();
    public final time.TimeSource clock = System::currentTimeMillis;
    private final ServiceClient serviceClient = new ServiceClient(this);

    public MeasurementHost(Context context) {
        this.context = context;
        // The scheduler is not in this list, so its initialized flag stays false and
        // checkComponent would reject it.
        for (Component c : new Component[] {persistedState, sessionComponent, utils, frontend, serviceClient}) {
            c.initialize();
        }
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    static void checkComponent(Component component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        component.checkInitialized();
    }

    /**
     * Same check as checkComponent; nothing extra is tested for an active component.
     */
    static void checkActiveComponent(Component component) {
        checkComponent(component);
    }

    static void checkLogger(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Logger not created");
        }
    }
}
