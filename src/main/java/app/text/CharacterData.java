/*
 * Final fields describing one glyph: its shapes, character, size, font family and style.
 */
package app.text;

import java.util.ArrayList;
import java.util.List;

import content.ShapeGroup;

public final class CharacterData {
    public final List<ShapeGroup> shapes;
    public final String fontFamily;
    public final char character;
    public final double size;
    public final String style;

    /**
     * str is the font family and str2 the style.
     */
    public CharacterData(ArrayList list, char c, double d, String str, String str2) {
        this.shapes = list;
        this.character = c;
        this.size = d;
        this.fontFamily = str;
        this.style = str2;
    }

    @Override
    public final int hashCode() {
        return computeHash(this.character, this.style, this.fontFamily);
    }

    /**
     * Combines c, style and family as (c*31 + style hash)*31 + family hash; shapes and size are
     * ignored, and null strings throw NullPointerException.
     */
    public static int computeHash(char c, String str, String str2) {
        return (((0 + c) * 31) + str.hashCode()) * 31 + str2.hashCode();
    }
}
