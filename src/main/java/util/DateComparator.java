/*
 * Compares the date fields with Long.compare, so equal timestamps tie and no subtraction can
 * overflow.
 */
package util;

import java.util.Comparator;

import model.ImageItem;

/** Oldest photo first. */
public final class DateComparator implements Comparator<ImageItem> {
    @Override
    public int compare(ImageItem a, ImageItem b) {
        return Long.compare(a.date, b.date);
    }
}
