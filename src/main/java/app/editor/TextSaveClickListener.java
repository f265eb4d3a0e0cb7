/*
 * Handles the AddTextDialog buttons. Saving writes the typed text into the text view that the
 * dialog was opened for, restyles it with the dialog's color and re-lays it out in the editor's
 * layers. It then rewrites the matching entry in the JSON list of text items kept in default
 * SharedPreferences under "text". The dialog's callback carries the two targets: primary must be
 * the EditPhotoActivity and secondary the text view's root. Clearing and cancelling touch only the
 * dialog itself.
 */
package app.editor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.editor.handlers.TextItemListType;
import com.google.gson.Gson;
import layers.LayerGroup;
import app.model.TextItem;
import app.canvas.CanvasEditor;
import app.canvas.TextAttribute;
import app.style.StyleState;
import app.ui.ViewCallback;
import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.texonphoto.text.art.photomaker.R;

import ja.burhanrashid52.photoeditor.MagicTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler for the AddTextDialog buttons. Mode 0 saves the typed text, mode 1 clears the
 * field, and any other mode only hides the keyboard and dismisses the dialog.
 */
public final class TextSaveClickListener implements View.OnClickListener {
    /**
     * Fixed per instance: 0 saves, 1 clears and any other value cancels.
     */
    public final int mode;
    public final AddTextDialog owner;

    public TextSaveClickListener(AddTextDialog addTextDialog, int mode) {
        this.mode = mode;
        this.owner = addTextDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddTextDialog addTextDialog = this.owner;
        switch (this.mode) {
            case 0:
                // The keyboard is hidden and the dialog dismissed before the text is checked, so an
                // empty entry still closes out.
                addTextDialog.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                addTextDialog.dismiss();
                String text = addTextDialog.editText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    // With no callback there is no target, so the typed text is dropped after the
                    // dialog has closed.
                    ViewCallback viewCallback = addTextDialog.dialogCallback;
                    if (viewCallback != null) {
                        int color = addTextDialog.colorCode;
                        // The cast throws unless the callback was built with an EditPhotoActivity
                        // as primary.
                        EditPhotoActivity editPhotoActivity = (EditPhotoActivity) viewCallback.primary;
                        View textRoot = (View) viewCallback.secondary;
                        StyleState styleState = new StyleState();
                        // The only style put in is the color, so apply recolors the text with
                        // colorCode.
                        styleState.attributes.put(TextAttribute.COLOR, Integer.valueOf(color));
                        MagicTextView magicTextView = null;
                        // A missing root or editor skips the on-screen update, but the stored list
                        // below is still read and rewritten unchanged.
                        if (!(textRoot == null || editPhotoActivity.photoEditor == null)) {
                            if (textRoot.findViewById(R.id.tvPhotoEditorText) != null) {
                                CanvasEditor editor = editPhotoActivity.photoEditor;
                                editor.text = text;
                                TextView textView = textRoot != null ? textRoot.findViewById(R.id.tvPhotoEditorText) : null;
                                // The view is updated only if the editor still tracks this root in
                                // viewState, so a text removed from the canvas is not revived.
                                if (textView != null && ((List) editor.viewState.state).contains(textRoot) && !TextUtils.isEmpty(editor.text)) {
                                    textView.setText(editor.text);
                                    styleState.apply(textView);
                                    LayerGroup layerGroup = editor.layers;
                                    ((ViewGroup) layerGroup.container).updateViewLayout(textRoot, textRoot.getLayoutParams());
                                    LayerGroup layerGroup2 = (LayerGroup) layerGroup.state;
                                    int indexOf = ((List) layerGroup2.state).indexOf(textRoot);
                                    if (indexOf > -1) {
                                        ((List) layerGroup2.state).set(indexOf, textRoot);
                                    }
                                }
                                // This is assigned whenever the text view exists, even if the
                                // tracked-view check failed. In that case the stored item still
                                // gets the new text while the screen does not.
                                magicTextView = textRoot.findViewById(R.id.tvPhotoEditorText);
                            }
                        }
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(editPhotoActivity);
                        // The stored items are a JSON list under the "text" key. When fromJson yields
                        // null, nothing is rewritten.
                        ArrayList list = new Gson().fromJson(defaultSharedPreferences.getString("text", null), new TextItemListType(editPhotoActivity).getType());
                        // Every item, including nulls and non-matching ones, is copied across in
                        // order, so the rewritten list keeps the same size and order.
                        ArrayList arrayList = new ArrayList();
                        if (list != null) {
                            System.out.println("iiiiiiiiiisNull5-=" + list.size());
                            for (int index = 0; index < list.size(); index++) {
                                TextItem textItem = (TextItem) list.get(index);
                                // Matching is by tag: every item whose id equals the text view's
                                // tag gets the new text; a text with no tag (a line) matches none.
                                if (!(textItem == null || magicTextView == null || !Integer.valueOf(textItem.id).equals(magicTextView.getTag()))) {
                                    textItem.text = text;
                                    System.out.println("iiiiiiiiiisNull6-=" + textItem.id);
                                }
                                arrayList.add(textItem);
                            }
                            // apply writes to disk asynchronously; the in-memory preferences hold
                            // the new list as soon as it returns.
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(editPhotoActivity).edit();
                            edit.putString("text", new Gson().toJson(arrayList));
                            edit.apply();
                            System.out.println("iiiiiiiiiisNull6-=" + arrayList.size());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Only the field is emptied; the dialog stays open and the keyboard stays up.
                addTextDialog.editText.setText("");
                return;
            default:
                // Cancel closes the dialog in the same order as save but changes no text and no
                // stored item.
                addTextDialog.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                addTextDialog.dismiss();
                return;
        }
    }
}
