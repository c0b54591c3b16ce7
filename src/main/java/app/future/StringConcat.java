/*
 * Joins two strings with plain concatenation; Java string conversion writes a null argument as
 * "null".
 */
package app.future;

import com.google.android.material.textfield.TextInputLayout;

public final class StringConcat implements TextInputLayout.f {
    public static String concat(String str, String str2) {
        return str + str2;
    }
}
