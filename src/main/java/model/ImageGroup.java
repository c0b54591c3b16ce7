package model;

import java.util.List;

/**
 * A set of photos found alike; groupId is the set's number shown to the user.
 */
public class ImageGroup {
    public int groupId;
    public boolean selected;
    public boolean expanded;
    /**
     * A delete shrinks this list: deleted photos leave their group.
     */
    public List<ImageItem> items;
}
