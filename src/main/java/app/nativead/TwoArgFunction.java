/*
 * Two-argument function whose behaviour is chosen by kind: kind 1 passes the first argument to
 * ValueSink.accept and returns null, and every other kind returns the first argument unchanged.
 * The second argument is never used, and the three shared instances cover kinds 0, 1 and 2.
 */
package app.nativead;

import function.TwoArgCallable;
import lambda.BaseLambda;

public final class TwoArgFunction extends BaseLambda implements TwoArgCallable {
    public static final TwoArgFunction CAST_FIRST;
    public static final TwoArgFunction CONSUMER;
    public static final TwoArgFunction FIRST_ARG;
    public final int kind;

    static {
        FIRST_ARG = new TwoArgFunction(0);
        CONSUMER = new TwoArgFunction(1);
        CAST_FIRST = new TwoArgFunction(2);
    }

    public TwoArgFunction(int i) {
        super(2);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return first;
            case 1:
                ValueSink.accept(first);
                return null;
            default:
                return first;
        }
    }
}
