package accounts;

import android.os.IBinder;

import connection.ConnectionOutcome;

/** The account resolved at sign-in: its result and accessor binder. */
public class ResolveResponse {
    public final ConnectionOutcome result;
    public final IBinder accountBinder;

    public ResolveResponse(ConnectionOutcome result, IBinder accountBinder) {
        this.result = result;
        this.accountBinder = accountBinder;
    }
}
