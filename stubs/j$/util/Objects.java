// Stand-in for the desugar runtime's java.util.Objects.
package j$.util;

public final class Objects {
    public static <T> T requireNonNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
