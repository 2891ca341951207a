package api;

import connection.ConnectionOutcome;

/** A connection failure and the client it came from. */
public class ResultHolder {
    public final ConnectionOutcome result;
    public final int clientId;

    public ResultHolder(ConnectionOutcome result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
