package app.task;

/** The session side of the client; session state itself lives in PersistedState. */
public class SessionComponent extends Component {
    SessionComponent(MeasurementHost host) {
        super(host);
    }
}
