package app.model;

/**
 * An option of the editor's grids and lists, read from editor_options_data: its title and the
 * name of its icon under assets/editor/.
 */
public class ToolbarItem {
    public String name;
    public String icon;
}
