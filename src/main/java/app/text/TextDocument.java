/*
 * Holds a text block's content, font, layout and colors in final fields, with a hash over only
 * some of them.
 */
package app.text;

import enums.EnumValues;

/**
 * A class representation of a text document.
 */
public final class TextDocument {

    public final int justification;

    public final int fillColor;

    public final int strokeColor;

    public final int tracking;

    public final double lineHeight;

    public final double fontSize;

    public final double baselineShift;

    public final double strokeWidth;

    public final String fontName;

    public final String text;

    public final boolean strokeOverFill;


    /**
     * Parameter order: text, font name, size, justification, tracking, line height, baseline
     * shift, fill, stroke color, stroke width, stroke-over-fill.
     */
    public TextDocument(String str, String str2, double d, int i, int i2, double d2, double d3, int i3, int i4, double d4, boolean z) {
        this.text = str;
        this.fontName = str2;
        this.fontSize = d;
        this.justification = i;
        this.tracking = i2;
        this.lineHeight = d2;
        this.baselineShift = d3;
        this.fillColor = i3;
        this.strokeColor = i4;
        this.strokeWidth = d4;
        this.strokeOverFill = z;
    }

    /**
     * Mixes text, font name, size, justification ordinal, tracking, line height bits and fill
     * color; stroke fields and baseline shift are left out. A null text or font name throws
     * NullPointerException.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        // The double sum with fontSize is cast back to int, truncating toward zero.
        int hashCode2 = (int) ((this.fontName.hashCode() + hashCode) * 31 + this.fontSize) * 31;
        int hashCode3 = (EnumValues.ordinalOf(this.justification) + hashCode2) * 31 + this.tracking;
        long doubleToLongBits = Double.doubleToLongBits(this.lineHeight);
        return (hashCode3 * 31 + (int) (doubleToLongBits ^ doubleToLongBits >>> 32)) * 31 + this.fillColor;
    }
}
