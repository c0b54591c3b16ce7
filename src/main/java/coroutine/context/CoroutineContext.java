package coroutine.context;

import i9.p;
import j9.e_2;

/**
 * A set of elements, each stored under its {@link Key}.
 * An element is looked up with get and removed with minusKey, all elements are folded with fold,
 * and two contexts are combined with plus.
 */
public interface CoroutineContext {
    interface Key<E extends Element>{}
    interface Element extends CoroutineContext {
        @Override
        <E extends Element> E get(Key<E> key);
        Key<?> getKey();
        final class ElementHelper {
            public static <E extends Element> E getPolymorphicElement(Element context, Key<E> key) {
                e_2.f(key, "key");
                // An element answers only for its own key, returning itself; any other key gives
                // null.
                return (!e_2.a(context.getKey(), key)) ? null : (E)context;
            }

            public static CoroutineContext minusKeyOf(Element coroutineContext, Key<?> key) {
                e_2.f(key, "key");
                // Removing an element's own key yields the EmptyContext singleton, which callers
                // test for by identity.
                return e_2.a(coroutineContext.getKey(), key) ? EmptyContext.INSTANCE : coroutineContext;
            }

            public static CoroutineContext plusContext(Element coroutineContext, CoroutineContext context) {
                e_2.f(context, "context");
                return ContextCombiner.combine(coroutineContext, context);
            }
        }
    }

    final class ContextCombiner {
        public static CoroutineContext combine(CoroutineContext target, CoroutineContext source)
        {
            e_2.f(source, "context");
            // An empty source returns target unchanged; otherwise each source element is folded
            // in, replacing any target element with the same key.
            return source == EmptyContext.INSTANCE ? target : (CoroutineContext)source.fold(target, CombineFolder.INSTANCE);
        }
    }

    <E extends Element> E get(Key<E> key);
    <R> R fold(R initial, final p<? super R, ? super Element, ? extends R> operation);
    CoroutineContext minusKey(Key<?> key);
    CoroutineContext plus(CoroutineContext context);
}
