/*
 * Context element type that interceptContinuation and releaseContinuation act on, stored under the
 * single shared InterceptorKey, which CombineFolder uses to find and reposition it.
 */
package coroutine.context;

import t9.f;
import e9.c_2;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    public static int DEFAULT_VALUE = initDefaultValue();
    static int initDefaultValue() {
        return 0;
    }

    f interceptContinuation(c_2 continuation);

    void releaseContinuation(Continuation<?> continuation);

    // Key under which the interceptor is stored in a context
    final class InterceptorKey implements Key<ContinuationInterceptor> {
        public static final ContinuationInterceptor.InterceptorKey INSTANCE = new ContinuationInterceptor.InterceptorKey();
    }
}
