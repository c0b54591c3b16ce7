/*
 * Context with no elements: get returns null for every key, fold returns the initial value without
 * calling the operation, minusKey returns itself, and plus returns its argument, making it the
 * identity for combining.
 */
package coroutine.context;

import i9.p;
import j9.e_2;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    /**
     * Callers test for emptiness by reference with ==, so this shared instance is the one to use.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final <E extends Element> E get(Key<E> key) {
        e_2.f(key, "key");
        return (E)null;
    }

    @Override
    public final <R> R fold(R initial, final p<? super R, ? super Element, ? extends R> operation) {
        return (R) initial;
    }

    public final CoroutineContext minusKey(Key<?> key) {
        e_2.f(key, "key");
        return (CoroutineContext)this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    public final CoroutineContext plus(CoroutineContext context) {
        e_2.f(context, "context");
        return context;
    }

}
