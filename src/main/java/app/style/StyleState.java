/*
 * Keeps text attribute values keyed by TextAttribute and writes them onto a TextView in apply;
 * each key holds one value, so a later put replaces an earlier one.
 */
package app.style;

import android.widget.TextView;

import app.canvas.TextAttribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Text attributes to put on a text layer: its gravity and its colour.
 */
public final class StyleState {
    public final Map<TextAttribute, Integer> attributes = new HashMap<>();
    public int styleId;

    public final void apply(TextView textView) {
        for (Map.Entry<TextAttribute, Integer> entry : attributes.entrySet()) {
            // Keys other than GRAVITY and COLOR match no case and are skipped.
            switch (entry.getKey()) {
                case GRAVITY:
                    textView.setGravity(entry.getValue());
                    break;
                case COLOR:
                    textView.setTextColor(entry.getValue());
                    break;
            }
        }
    }
}
