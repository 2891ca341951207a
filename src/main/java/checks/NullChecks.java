package checks;

/** The null check under the name the parcel creators use. */
public final class NullChecks extends Checks {
}
