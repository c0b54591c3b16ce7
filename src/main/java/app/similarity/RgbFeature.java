package app.similarity;

/**
 * One colour measure of a photo: a mean colour of a region, or the share of a colour bin
 * (then all three channels hold that share).
 */
public final class RgbFeature {
    public final double red;
    public final double green;
    public final double blue;

    public RgbFeature(double red, double green, double blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** Mean absolute difference of the three channels. */
    public double distance(RgbFeature other) {
        // Example: (10, 20, 30) against (13, 20, 24) gives (3 + 0 + 6) / 3 = 3. For histogram
        // shares this is the plain share difference.
        return (Math.abs(red - other.red) + Math.abs(green - other.green) + Math.abs(blue - other.blue)) / 3.0;
    }
}
