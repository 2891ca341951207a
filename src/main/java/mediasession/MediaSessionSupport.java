package mediasession;

/** Gives the app class loader that media extras are read with. */
public final class MediaSessionSupport {
}
