package accounts;

import android.os.IBinder;

/** An account accessor that lives in another process, reached through its binder. */
public class AccountAccessorStub implements AccountAccessor {
    private final IBinder remote;

    public AccountAccessorStub(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
