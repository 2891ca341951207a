package accounts;

import android.os.IInterface;

/** Gives the signed-in account to a service. */
public interface AccountAccessor extends IInterface {
}
