/*
 * Static helpers for debug lines logged under the ImageRestore tag and for short toasts; the
 * private constructor keeps the class from being instantiated.
 */
package logging;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * The app's log line and short user message.
 */
public final class Logger {
    public static final String TAG = "ImageRestore";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
