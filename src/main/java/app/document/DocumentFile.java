/*
 * Finds a child document by display name inside a document tree. findFile asks the content
 * resolver for the document IDs under this tree document, wraps each one as a TreeDocumentFile,
 * and compares each wrapper's getName with the wanted name. Subclasses supply getName.
 */
package app.document;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.util.ArrayList;

public abstract class DocumentFile {
    // Lists the children of this tree document and returns the first one whose display name matches.
    public final DocumentFile findFile(String name) {
        // The cast throws ClassCastException for any other subclass, so findFile only works on a
        // tree document; it reads that class's context and uri fields.
        TreeDocumentFile tree = (TreeDocumentFile) this;
        ContentResolver resolver = tree.context.getContentResolver();
        Uri searchUri = DocumentsContract.buildChildDocumentsUriUsingTree(tree.uri,
                DocumentsContract.getDocumentId(tree.uri));
        ArrayList<Uri> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only the ID column is fetched here, so each child's name costs one more query later.
            // If query returns null, moveToNext throws, the catch logs it, and no child matches.
            cursor = resolver.query(searchUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
            while (cursor.moveToNext()) {
                String documentId = cursor.getString(0);
                results.add(DocumentsContract.buildDocumentUriUsingTree(tree.uri, documentId));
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

        Uri[] uriArray = results.toArray(new Uri[results.size()]);
        DocumentFile[] files = new DocumentFile[uriArray.length];
        for (int i = 0; i < uriArray.length; i++) {
            files[i] = new TreeDocumentFile(tree.context, uriArray[i]);
        }
        for (DocumentFile file : files) {
            // The first match in provider order wins. A child whose name lookup gives null never
            // matches, and a null name argument throws NullPointerException.
            if (name.equals(file.getName())) return file;
        }
        return null;
    }

    public abstract String getName();
}
