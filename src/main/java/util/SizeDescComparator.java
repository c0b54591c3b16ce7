/*
 * Ascending size with the arguments swapped; Long.compare avoids the overflow that subtracting two
 * sizes could cause.
 */
package util;

import java.util.Comparator;

import model.ImageItem;

/** Largest file first. */
public final class SizeDescComparator implements Comparator<ImageItem> {
    @Override
    public int compare(ImageItem a, ImageItem b) {
        return Long.compare(b.size, a.size);
    }
}
