/*
 * Holds a tracked value of type T for the application context and tells registered listeners when
 * it changes; subclasses supply the start, stop and current-value logic. setCurrentValue compares
 * and replaces the value under lock and hands the notification to the task executor.
 */
package tracking;

import android.content.Context;

import i2.a_2;
import i2.b_2;
import w1.h_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker<T> {
    public static final String TAG = h_2.e("ConstraintTracker");
    public final Context appContext;
    public T currentValue;
    public final a_2 taskExecutor;

    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();

public abstract void startTracking();

public abstract void stopTracking();

public abstract T getCurrentValue();


    public ConstraintTracker(Context context, a_2 taskExecutor) {
        // Only the application context is kept, not the context the caller passed in.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    
    }

    public final void setCurrentValue(T newValue) {
        synchronized (lock) {

            T t=currentValue;
            // The reference check runs first, then equals. For example, an old "a" and a new,
            // distinct "a" leave the value unchanged, while an old null and a new "a" update it
            // and notify.
            if ( t != newValue) {
                if (t == null || !t.equals(newValue)) {
                    currentValue=newValue;
                    ArrayList<b2.a_2> listenersCopy=new ArrayList<b2.a_2>(listeners);

                    // Listeners are notified from a snapshot on the task executor.
                    Runnable x=  new Runnable() {
                        @Override
                        public final void run() {

                            for (b2.a_2 listener:listenersCopy) {

                                listener.a(currentValue);
                            }
                        }
                    };

                    ((b_2) this.taskExecutor).c.execute(x);
                }

            }

        }

    }
}
