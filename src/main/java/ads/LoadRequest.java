package ads;

/** An ad request: the data handed to the view's loader. */
public class LoadRequest {
    public final Object data;

    public LoadRequest(Object data) {
        this.data = data;
    }
}
