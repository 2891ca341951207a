package lambda;

/** Base of function objects; the arity they are built with is not kept. */
public abstract class BaseLambda {

    protected BaseLambda(int arity) {
    }
}
