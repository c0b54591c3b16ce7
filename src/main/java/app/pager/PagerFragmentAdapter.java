/*
 * Abstract base for a pager's page adapter: subclasses give the page count and update hooks, and
 * each instance owns its own DataSetObservable for change notifications.
 */
package app.pager;

import android.database.DataSetObservable;
import android.view.ViewGroup;

import androidx.fragment.app.n_2;

public abstract class PagerFragmentAdapter {
    public final DataSetObservable observable;

    public abstract int getCount();

    public abstract void finishUpdate(n_2 target);

    public abstract void startUpdate(ViewGroup container);

    public PagerFragmentAdapter() {
        this.observable = new DataSetObservable();
    }
}
