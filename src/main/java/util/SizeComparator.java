/*
 * Orders by the size field with Long.compare, so equal sizes tie and very large values cannot
 * overflow.
 */
package util;

import java.util.Comparator;

import model.ImageItem;

/** Smallest file first. */
public final class SizeComparator implements Comparator<ImageItem> {
    @Override
    public int compare(ImageItem a, ImageItem b) {
        return Long.compare(a.size, b.size);
    }
}
