/*
 * Pairs a connection outcome with a resolve response in final fields; the constructor checks
 * neither of them for null.
 */
package signin;

import accounts.ResolveResponse;
import connection.ConnectionOutcome;

/** What the sign-in service returned. */
public class SignInResponse {
    public final ConnectionOutcome result;
    public final ResolveResponse response;

    public SignInResponse(ConnectionOutcome result, ResolveResponse response) {
        this.result = result;
        this.response = response;
    }
}
