package appsetinfo;

/** An app set id; its scope is always this app (1). */
public class AppSetIdInfo {
    public final String id;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
    }
}
