package logging;

/** A logging tag. */
public class Tag {
}
