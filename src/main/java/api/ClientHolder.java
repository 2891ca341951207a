package api;

import java.util.Set;

import accounts.AccountAccessor;
import clients.Connection;
import connection.ConnectionOutcome;
import dispatch.DispatchRunnable;

/** One API client in the manager with its connection and the signed-in account. */
public class ClientHolder {
    public final ApiManager manager;
    public final Object key;
    public final Connection connection;
    public boolean flagged;
    public AccountAccessor accountAccessor;
    public Set scopes;

    public ClientHolder(ApiManager manager, Object key, Connection connection) {
        this.manager = manager;
        this.key = key;
        this.connection = connection;
    }

    /** Called by the broker with the result of connecting. */
    public void onConnectionResult(ConnectionOutcome outcome) {
        manager.handler.post(new DispatchRunnable(this, 18, outcome));
    }

    public void fail(ConnectionOutcome outcome) {
        ApiResult result = manager.clients.get(key);
        if (result != null) {
            result.fail(outcome, null);
        }
    }
}
