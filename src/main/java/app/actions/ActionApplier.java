package app.actions;

import app.model.ToolbarItem;

/**
 * Receives the option tapped in a FilterAdapter list.
 */
public interface ActionApplier {
    void applyAction(ToolbarItem toolbarItem);
}
