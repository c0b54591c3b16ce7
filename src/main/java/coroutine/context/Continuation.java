package coroutine.context;

/**
 * Callback through which a suspended computation is resumed with its result.
 *
 * @param <T> the type of the result
 */
public interface Continuation<T>
{
    /**
     * Context the suspended computation runs in.
     */
    CoroutineContext getContext();

    /**
     * Resumes the computation with the given result.
     */
    void resumeWith(Object result);
}
