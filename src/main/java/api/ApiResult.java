package api;

import connection.ConnectionOutcome;

/** An API client's state in the manager: the failure it ended with, if any. */
public class ApiResult {
    public ConnectionOutcome failure;

    public void fail(ConnectionOutcome outcome, Exception error) {
        failure = outcome;
    }
}
