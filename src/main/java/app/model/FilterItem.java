package app.model;

/**
 * A filter of the Filters panel: its name in res/raw/filters_data, which is also the name of its
 * FilterEffect.
 */
public class FilterItem {
    public String name;
}
