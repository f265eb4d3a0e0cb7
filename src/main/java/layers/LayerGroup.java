package layers;

import android.view.View;

import editor.LayerListener;

import java.util.List;
import java.util.Stack;

/**
 * Holds one part of the editor's layer state; the meaning of its fields depends on the part.
 * As the view state: state is the List of added layer views, listener the Stack of undone ones.
 * As the editor's layers or its drawing listener: container is the PhotoEditorView, state the
 * view state and listener the EditorCallback.
 */
public final class LayerGroup implements LayerListener {
    public final int type;
    public Object container;
    public Object state;
    public Object listener;

    public LayerGroup(int type, Object container, Object state, Object listener) {
        this.type = type;
        this.container = container;
        this.state = state;
        this.listener = listener;
    }

    /**
     * The number of added layer views; only for the view state.
     */
    public final int size() {
        return ((List) state).size();
    }

    /**
     * A stroke of the drawing view counts as an added layer. When the view is the one on top of
     * the undone stack (a redo), it leaves that stack.
     */
    @Override
    public final void onItemUpdated(View view) {
        LayerGroup views = (LayerGroup) state;
        Stack undone = (Stack) views.listener;
        if (!undone.isEmpty() && undone.peek() == view) {
            undone.pop();
        }
        ((List) views.state).add(view);
    }
}
