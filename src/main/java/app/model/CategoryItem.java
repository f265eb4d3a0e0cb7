package app.model;

import java.util.ArrayList;

/**
 * A background section: its title and its cells.
 */
public class CategoryItem {
    public String title;
    public ArrayList<ImageGroup> images;
}
