package checks;

/** Argument checks shared by the dispatch code. */
public class Checks {

    /** Throws a NullPointerException when {@code value} is null, else returns it. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
