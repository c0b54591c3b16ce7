/*
 * Relays the outcome of a finished deferred to the completer's future when called with a Throwable
 * or null. A null argument takes the value from deferred.e(), and a CancellationException cancels
 * the future. Any other throwable is wrapped in a_2.c_2 and offered to the future. Every path sets
 * completer.d to true, and completer.a, b and c are cleared only when the future actually accepted
 * the outcome.
 */
package app.future;

import a9.g_2;

import i9.l_2;

import j9.f;

import java.util.concurrent.CancellationException;

import q9.d0_2;

import s.a_2;
import s.b_2;
import s.d_2;

/**
 * Passes the outcome of a finished deferred (value, failure or cancellation)
 * on to the completer's future.
 */
public final class FutureContinuation extends f implements l_2 {
    public final b_2<Object> completer;
    public final d0_2<Object> deferred;

    public FutureContinuation(b_2<Object> completer, d0_2<Object> deferred) {
        super(1);
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public final Object d(Object o) {
        // The argument is cast to Throwable; a null argument falls through to the value path
        // further down.
        Throwable th = (Throwable) o;
        boolean completed;
        if (th != null) {
            boolean cancelled = th instanceof CancellationException;
            b_2<Object> completer = this.completer;
            if (cancelled) {
                completer.d = true;
                d_2<Object> future = completer.b;
                // With no future, or when cancel(true) returns false, the completer keeps its
                // references.
                if (!(future != null ? future.h.cancel(true) : false)) {
                    return g_2.a;
                }
                completer.a = null;
                completer.b = null;
                completer.c = null;
                return g_2.a;
            }
            completer.d = true;
            d_2<Object> future = completer.b;
            if (future != null) {
                a_2 resolvable = future.h;
                // The wrapped failure is passed with null to a_2.l.b; only when that returns true
                // is a_2.c called on the future and the completer cleared.
                completed = a_2.l.b(resolvable, null, new a_2.c_2(th));
                if (completed) {
                    a_2.c(resolvable);
                }
            } else {
                completed = false;
            }
            if (!completed) {
                return g_2.a;
            }
            completer.a = null;
            completer.b = null;
            completer.c = null;
            return g_2.a;
        }
        b_2<Object> completer = this.completer;
        Object value = this.deferred.e();
        completer.d = true;
        d_2<Object> future = completer.b;
        completed = false;
        if (future != null) {
            a_2 resolvable = future.h;
            // A null result is stored as the future's null sentinel.
            if (value == null) {
                value = a_2.m;
            }
            // Same handoff as the failure path, with the value or its sentinel in place of the
            // wrapped throwable.
            completed = a_2.l.b(resolvable, null, value);
            if (completed) {
                a_2.c(resolvable);
            }
        }
        if (!completed) {
            return g_2.a;
        }
        completer.a = null;
        completer.b = null;
        completer.c = null;
        return g_2.a;
    }
}
