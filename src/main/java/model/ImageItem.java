package model;

import java.io.Serializable;

/**
 * One photo of a duplicate group; passed to the preview screen as a Serializable extra.
 */
public class ImageItem implements Serializable {
    public String path;
    /**
     * size is in bytes and date in milliseconds, as File.length and lastModified give them.
     */
    public long size;
    public long date;
    public String label;
    public String resolution;
    public boolean selected;
    public int groupId;
    public int position;
}
