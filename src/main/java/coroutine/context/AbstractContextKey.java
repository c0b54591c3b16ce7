package coroutine.context;

import coroutine.context.CoroutineContext.Element;

import i9.l_2;
import j9.e_2;

// Key for a subtype of elements: remembers the top-most base key and casts elements through the given function
public abstract class AbstractContextKey <B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E>
{
    public final l_2<CoroutineContext.Element, E> transformer;
    public final CoroutineContext.Key<?> topKey;

    public AbstractContextKey(CoroutineContext.Key<B> baseKey, l_2<? super CoroutineContext.Element, ? extends E> transformer)
    {
        e_2.f(baseKey, "baseKey");
        this.transformer  = (l_2<CoroutineContext.Element, E>) (l_2) transformer;
        // Collapses chains of subtype keys to their root. Example: K1 built on K0 and K2 built on
        // K1 both get K0 as topKey.
        this.topKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).topKey : baseKey;
    }
    /**
     * Returns whatever the transformer gives for the element; the cast to E is unchecked.
     */
    public final E tryCast(final Element element)
    {
        e_2.f(element, "element");
        return (E) this.transformer.d(element);
    }
}
