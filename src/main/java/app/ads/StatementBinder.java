/*
 * Binds positional arguments to a statement and supplies a string key.
 */
package app.ads;

import db.BindableStatement;

public interface StatementBinder {

    void bindArguments(BindableStatement prog);

    String getKey();
}
