package function;

/** Function of two arguments. */
public interface TwoArgCallable {
    Object invoke(Object first, Object second);
}
