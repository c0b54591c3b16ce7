/*
 * Merges one element into an accumulated context as the fold step of ContextCombiner. Any element
 * in acc with the same key is removed first, so the incoming element replaces it, and a
 * ContinuationInterceptor found in the rest is taken out and rebuilt as the first argument of the
 * outermost CombinedContext.
 */
package coroutine.context;

import coroutine.context.CoroutineContext.Element;

import i9.p;
import j9.e_2;
import j9.f;

/**
 * Folding step used by ContextCombiner: adds one element to the accumulated context,
 * re-adding a present ContinuationInterceptor last.
 */
public final class CombineFolder extends f implements p<CoroutineContext, Element, CoroutineContext> {
    /**
     * Holds no state, so one shared instance serves every fold.
     */
    public static final CombineFolder INSTANCE = new CombineFolder();

    public CombineFolder()
    {
        super(2);
    }

    @Override
    public final CoroutineContext c(CoroutineContext acc, Element element) {
        e_2.f(acc, "acc");
        e_2.f(element, "element");
        CoroutineContext sum = acc.minusKey(element.getKey());
        EmptyContext empty = EmptyContext.INSTANCE;
        CoroutineContext result;
        // Nothing else is left, so the element alone is the result, with no wrapper.
        if (sum == empty) {
            result = (CoroutineContext) element;
        } else {
            ContinuationInterceptor.InterceptorKey key = ContinuationInterceptor.InterceptorKey.INSTANCE;
            int DEFAULT_VALUE = ContinuationInterceptor.DEFAULT_VALUE;
            ContinuationInterceptor interceptor = (ContinuationInterceptor)sum.get(key);
            if (interceptor == null) {
                result = new CombinedContext(element, sum);
            } else {
                CoroutineContext rest = sum.minusKey(key);
                // Example: acc holds A and interceptor I, element B; rest is A, giving
                // CombinedContext(I, CombinedContext(B, A)); if acc held only I, the result is
                // CombinedContext(I, B).
                result = rest == empty ? new CombinedContext(interceptor, element) : new CombinedContext(interceptor, new CombinedContext(element, rest));
            }
        }

        return result;
    }

}
