package lambda;

/** Base of function objects, knowing how many arguments they take. */
public abstract class BaseLambda {
    public final int arity;

    protected BaseLambda(int arity) {
        this.arity = arity;
    }
}
