/*
 * Mutable record of one connection: the options are fixed at construction, while connect sets the
 * accessor, the scopes and the connected flag, and disconnect clears the flag.
 */
package clients;

import java.util.Set;

import accounts.AccountAccessor;

/** A client's connection to a service through the broker. */
public class Connection {
    private final Set options;
    public boolean connected;
    public AccountAccessor accessor;
    public Set scopes;
    public String closedReason;

    public Connection(Set options) {
        this.options = options;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect(AccountAccessor accessor, Set scopes) {
        this.accessor = accessor;
        this.scopes = scopes;
        connected = true;
    }

    public Set getConnectionOptions() {
        return options;
    }

    /**
     * Only the flag changes here, so the accessor and scopes from the last connect stay readable
     * after a disconnect.
     */
    public void disconnect(String reason) {
        connected = false;
        closedReason = reason;
    }
}
