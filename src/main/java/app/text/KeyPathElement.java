/*
 * Element a KeyPath can resolve to, taking callback values and collecting key paths.
 */
package app.text;

import java.util.ArrayList;

import callback.ValueCallback;

public interface KeyPathElement {

    void applyValue(ValueCallback callback, Object obj);

    void collectKeyPaths(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2);
}
