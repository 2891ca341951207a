package compat;

/** Flags for registering receivers on newer platforms. */
public class Compat {
    public static int value = 2;
}
