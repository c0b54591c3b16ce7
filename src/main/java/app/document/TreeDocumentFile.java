/*
 * Wraps one document URI inside a granted tree, together with the context needed to reach its
 * content resolver. DocumentFile.findFile builds one of these for each child it lists.
 */
package app.document;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

public final class TreeDocumentFile extends DocumentFile {

    public Uri uri;
    public Context context;

    // Reads the display name of this document, or null when the query fails.
    @Override
    public final String getName() {
        ContentResolver resolver = context.getContentResolver();
        String result = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null);
            // Null is returned when there is no row, when the column is null, or when an exception
            // is caught and logged; a null cursor is one such case.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    public TreeDocumentFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
