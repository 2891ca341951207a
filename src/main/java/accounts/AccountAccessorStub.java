package accounts;

import android.os.IBinder;

/** An account accessor that lives in another process, reached through its binder. */
public class AccountAccessorStub implements AccountAccessor {
    public final IBinder remote;
    public final String descriptor;

    public AccountAccessorStub(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
