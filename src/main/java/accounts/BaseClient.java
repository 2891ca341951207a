package accounts;

/** Version of this client library. */
public class BaseClient {
    public static int clientVersion = 1;
}
