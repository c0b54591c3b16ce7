/*
 * Base for a context that holds a single element, itself, under the key given at construction: get
 * returns this only for an equal key, minusKey returns EmptyContext on a match and this otherwise,
 * and fold passes the initial value and this element once to operation's c.
 */
package coroutine.context;

import coroutine.context.CoroutineContext.Element;

import i9.p;
import j9.e_2;

public abstract class AbstractContextElement implements Element {
    public final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public <E extends Element> E get(CoroutineContext.Key<E> key) {
        return ElementHelper.getPolymorphicElement(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public final <R> R fold(final R initial, final p<? super R, ? super Element, ? extends R> operation) {
        return operation.c(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return ElementHelper.minusKeyOf(this, key);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        e_2.f(context, "context");
        // Merging folds the other context's elements into this one, so an incoming element with
        // the same key replaces this one.
        return ContextCombiner.combine(this, context);
    }
}
