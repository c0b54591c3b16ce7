package app.similarity;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour features of a bitmap: features 0-31 are the shares of a 2x4x4 RGB histogram, features
 * 32-112 the mean colours of a 9x9 grid of cells, read from the top left.
 */
public final class RgbFeatureExtractor {
    public static final int HISTOGRAM_BINS = 32;
    public static final int GRID = 9;

    /** Pixels skipped between two samples plus one; 0 reads every pixel. */
    public final int step;

    public RgbFeatureExtractor(int skip) {
        // Example: skip 3 gives step 4, reading every fourth pixel of every fourth row.
        this.step = skip + 1;
    }

    public List<RgbFeature> extract(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double[] bins = new double[HISTOGRAM_BINS];
        double[][] sums = new double[GRID * GRID][3];
        int[] counts = new int[GRID * GRID];
        int samples = 0;
        // One row buffer, refilled per sampled row, instead of reading the whole bitmap at once.
        int[] row = new int[width];
        for (int y = 0; y < height; y += step) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x += step) {
                int color = row[x];
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;
                // Red keeps 1 bit and green and blue 2 each, giving 2 x 4 x 4 = 32 bins. Example:
                // r 200, g 100, b 30 lands in 1*16 + 1*4 + 0 = bin 20.
                bins[(r >> 7) * 16 + (g >> 6) * 4 + (b >> 6)]++;
                // Integer scaling maps x in 0..width-1 to columns 0-8; width 90, x 45 gives column
                // 4.
                int cell = (y * GRID / height) * GRID + (x * GRID / width);
                sums[cell][0] += r;
                sums[cell][1] += g;
                sums[cell][2] += b;
                counts[cell]++;
                samples++;
            }
        }
        List<RgbFeature> features = new ArrayList<>(HISTOGRAM_BINS + GRID * GRID);
        for (double bin : bins) {
            // Shares sum to 1 over the sampled pixels; a bitmap with no samples gives all zeros.
            double share = samples == 0 ? 0 : bin / samples;
            features.add(new RgbFeature(share, share, share));
        }
        for (int cell = 0; cell < GRID * GRID; cell++) {
            // A cell that got no samples, as in a bitmap under 9 pixels wide, reports 0,0,0
            // instead of dividing by zero.
            int n = Math.max(1, counts[cell]);
            features.add(new RgbFeature(sums[cell][0] / n, sums[cell][1] / n, sums[cell][2] / n));
        }
        return features;
    }
}
