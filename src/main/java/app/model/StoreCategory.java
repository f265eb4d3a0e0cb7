package app.model;

/**
 * A store category from store_categories_data: its title (also the search term) and four
 * thumbnails under assets/store/.
 */
public class StoreCategory {
    public String title;
    public String image1;
    public String image2;
    public String image3;
    public String image4;
}
