/*
 * Gives two untyped slots, first and second, a different meaning for each interface it implements:
 * argument array, query id with ping store, interstitial renderer with adapter wrapper, or native
 * ad delegate with container view. Constructors fill the slots in their own order, and each method
 * casts the slots to the types it needs. A method called on an instance built for another role
 * therefore throws ClassCastException.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.ViewGroup;

import config.AdConfig;

import db.BindableStatement;

import mobileads.AdLogger;
import mobileads.AdRequestSource;
import mobileads.AdResponse;
import mobileads.AdapterException;
import mobileads.AdapterWrapper;
import mobileads.AssetKeys;
import mobileads.DatabaseTask;
import mobileads.Flags;
import mobileads.InterstitialPresenter;
import mobileads.InterstitialRenderer;
import mobileads.KeyList;
import mobileads.MediationAdapter;
import mobileads.NativeAdDelegate;
import mobileads.OfflinePingStore;
import mobileads.ResultCallback;
import mobileads.ShowException;
import mobileads.ShowListener;
import mobileads.ViewEventDelegate;

import java.util.Map;

import org.json.JSONObject;

import prompt.PromptController;

import wrap.WrappedObject;

/**
 * Holds two objects and acts on them for whichever interface it is used through.
 */
public final class AdHolder implements StatementBinder, ViewEventDelegate, DatabaseTask, InterstitialPresenter, ResultCallback {

    public Object first;

    public Object second;

    public AdHolder(final Object t, final Object o) {
        this.first = t;
        this.second = o;
    }

    @Override
    public final void bindArguments(BindableStatement prog) {
        // A null array in second binds nothing and is not an error.
        Object[] bindArgs = (Object[]) this.second;
        if (bindArgs == null) {
            return;
        }
        // Parameters are 1-based, so the counter rises before each bind: {"x", null, 5} binds "x"
        // at 1, null at 2 and 5 as a long at 3.
        int i = 0;
        for (Object obj : bindArgs) {
            i++;
            if (obj == null) {
                prog.bindNull(i);
            } else if (obj instanceof byte[]) {
                prog.bindBlob(i, (byte[]) obj);
            } else if (obj instanceof Float) {
                prog.bindDouble(((Float) obj).floatValue(), i);
            } else if (obj instanceof Double) {
                prog.bindDouble(((Double) obj).doubleValue(), i);
            } else if (obj instanceof Long) {
                prog.bindLong(i, ((Long) obj).longValue());
            } else if (obj instanceof Integer) {
                prog.bindLong(i, ((Integer) obj).intValue());
            } else if (obj instanceof Short) {
                prog.bindLong(i, ((Short) obj).shortValue());
            } else if (obj instanceof Byte) {
                prog.bindLong(i, ((Byte) obj).byteValue());
            } else if (obj instanceof String) {
                prog.bindString((String) obj, i);
            } else if (obj instanceof Boolean) {
                // Booleans bind as 1 or 0.
                prog.bindLong(i, ((Boolean) obj).booleanValue() ? 1 : 0);
            } else {
                // An unsupported type ends the loop here, with earlier arguments already bound.
                throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i + " " + "Supported types: null, byte[], float, double, long, int, short, byte," +
                        " string");
            }
        }
    }


    /**
     * Deletes buffered pings whose gws_query_id is the query id in first and whose event_state is
     * 0, using obj as the database; returns null.
     */
    @Override
    public final Object deleteQueryPings(Object obj) {
        String str = (String) this.first;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        int i = OfflinePingStore.pingCount;
        sQLiteDatabase.delete("offline_buffered_pings", "gws_query_id = ? AND event_state = ?", new String[]{str, Integer.toString(0)});
        return null;
    }

    /**
     * Sets immersive mode, then picks the show call by adapter version: below the configured
     * threshold the delegate shows without a context, otherwise with the wrapped context. With a
     * threshold of 3, version 2 calls show() and version 3 calls showWithContext(). Throwables
     * from the delegate become AdapterException, then are logged and rethrown as ShowException
     * with the original cause.
     */
    @Override
    public final void showInterstitial(boolean z, Context context, ShowListener listener) throws ShowException {
        InterstitialRenderer renderer = (InterstitialRenderer) this.first;
        AdapterWrapper wrapper = (AdapterWrapper) this.second;
        try {
            ((MediationAdapter) wrapper.adapter).setImmersiveMode(z);
            if (renderer.adapterInfo.version < ((Integer) AdConfig.instance.flags.get(Flags.interstitialVersionThreshold)).intValue()) {
                MediationAdapter adapter = (MediationAdapter) wrapper.adapter;
                try {
                    adapter.delegate.show();
                } catch (Throwable e) {
                    throw new AdapterException(e);
                }
                return;
            }
            MediationAdapter adapter = (MediationAdapter) wrapper.adapter;
            try {
                adapter.delegate.showWithContext(new WrappedObject<>(context));
            } catch (Throwable e) {
                throw new AdapterException(e);
            }
        } catch (AdapterException e2) {
            AdLogger.error("Cannot show interstitial.");
            throw new ShowException(e2.getCause());
        }
    }

    /**
     * Forwards one onClick, with second as the container, at the first click asset key that has a
     * view in the delegate's asset map; a null map or no match does nothing.
     */
    @Override
    public final void handleClick() {
        KeyList keyList = AssetKeys.clickAssetKeys;
        Map map = ((NativeAdDelegate) this.first).getAssetViews();
        if (map != null) {
            int i = keyList.size;
            int i2 = 0;
            while (true) {
                if (i2 >= i) {
                    return;
                }
                if (map.get((String) keyList.get(i2)) != null) {
                    ((NativeAdDelegate) this.first).onClick((ViewGroup) this.second);
                    return;
                }
                i2++;
            }
        }
    }

    /**
     * Reversed order: the dialog goes to first, the controller to second.
     */
    public AdHolder(PromptController promptController, AlertDialog dialog) {
        this.second = promptController;
        this.first = dialog;
    }

    /**
     * getKey and deleteQueryPings read the query id from first.
     */
    public AdHolder(OfflinePingStore store, String queryId) {
        this.second = store;
        this.first = queryId;
    }

    public AdHolder(AdRequestSource source) {
        this.first = source;
    }

    @Override
    public final JSONObject getClickJson() {
        return ((NativeAdDelegate) this.first).toClickJson();
    }

    @Override
    public final JSONObject getViewJson() {
        return ((NativeAdDelegate) this.first).toViewJson();
    }

    /**
     * Only instances whose first slot holds a string, such as the query id, yield a key.
     */
    @Override
    public final String getKey() {
        return (String) this.first;
    }

    @Override
    public final void handleTouch(MotionEvent event) {
        ((NativeAdDelegate) this.first).onTouch(null, event);
    }

    @Override
    public final void onResult(Object obj) {
        AdResponse response = (AdResponse) obj;
    }
}
