package app.model;

import java.util.List;

/**
 * One cell of a background section: the image names of its section (the cell at position N shows
 * entry N) and whether it is the chosen one.
 */
public class ImageGroup {
    public List<String> imageNames;
    public boolean isExpanded;
}
