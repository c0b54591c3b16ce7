package app.similarity;

import java.util.List;

/**
 * A photo read by a scan, with its colour features.
 */
public final class ScannedImage {
    public String path;
    public String label;
    public long lastModified;
    /**
     * Lists compared by AppState.isSimilar must share one layout and length.
     */
    public List<RgbFeature> features;
}
