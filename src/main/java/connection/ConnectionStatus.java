package connection;

/** A failed or timed-out service connection; error code 7777 is a timeout. */
public class ConnectionStatus extends ConnectionOutcome {
    public ConnectionStatus(int errorCode) {
        super(errorCode);
    }
}
