/*
 * Compares only the last path segment, so photos from different folders sort together by name;
 * equal names tie.
 */
package util;

import java.io.File;
import java.util.Comparator;

import model.ImageItem;

/** By file name, ignoring case. */
public final class NameComparator implements Comparator<ImageItem> {
    @Override
    public int compare(ImageItem a, ImageItem b) {
        return new File(a.path).getName().compareToIgnoreCase(new File(b.path).getName());
    }
}
