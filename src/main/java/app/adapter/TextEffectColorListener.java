/*
 * Applies a color chosen in a ColorPickerPopup to text, with kind deciding how owner and value are
 * read. Kind 0 treats owner as a ColorSwatchAdapter and value as the view whose text takes the
 * color. Any other kind treats owner as a TextEffectAdapter and uses its effectName to recolor the
 * stroke, a neon glow or a drop shadow on its stored magicText. Stroke width and any nonzero
 * shadow values are kept.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.canvas.CanvasEditor;

import ja.burhanrashid52.photoeditor.MagicTextView;
import top.defaults.colorpicker.ColorPickerPopup;

public final class TextEffectColorListener extends ColorPickerPopup.ColorPickerObserver {

    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object value;

    public TextEffectColorListener(RecyclerView.Adapter owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onColorPicked(int color) {
        Object obj = this.value;
        int kind = this.kind;
        RecyclerView.Adapter adapter = this.owner;
        switch (kind) {
            case 0:
                CanvasEditor swatchController = ((ColorSwatchAdapter) adapter).controller;
                // The text is looked up twice, once for the null check and once to set the color;
                // a null result changes nothing.
                if (swatchController.getTextView((View) obj) != null) {
                    swatchController.getTextView((View) obj).setTextColor(color);
                }
                return;
            default:
                TextEffectAdapter textEffectAdapter = (TextEffectAdapter) adapter;
                String effectName = textEffectAdapter.effectName;
                // A null effectName throws NullPointerException here, before any effect is chosen.
                effectName.getClass();
                // The hash comparison only narrows the candidate and the equals call decides. An
                // unknown name leaves the index at -1, so nothing changes.
                int hashCode = effectName.hashCode();
                int effectIndex = -1;
                if (hashCode != -2051288888) {
                    if (hashCode != -939177789) {
                        if (hashCode == -461229875 && effectName.equals("TextShadow")) {
                            effectIndex = 2;
                        }
                    } else if (effectName.equals("TextNeon")) {
                        effectIndex = 1;
                    }
                } else if (effectName.equals("StrokeFragment")) {
                    effectIndex = 0;
                }
                CanvasEditor canvasController = textEffectAdapter.controller;
                switch (effectIndex) {
                    case 0:
                        // Stroke keeps its current width and changes only its color; like the
                        // other effects it does nothing without a selected view and a stored
                        // magicText.
                        if (canvasController.getSelectedView() != null && textEffectAdapter.magicText != null) {
                            MagicTextView magicTextView = textEffectAdapter.magicText;
                            magicTextView.setStroke(magicTextView.getStrokeWidth(), color);
                            return;
                        }
                        return;
                    case 1:
                        if (canvasController.getSelectedView() != null && textEffectAdapter.magicText != null) {
                            textEffectAdapter.shadowRadius = textEffectAdapter.magicText.getShadowRadius();
                            // A radius of 0 becomes 1 so the glow shows: text with no shadow that
                            // picks red ends with a red glow of radius 1 and a red stroke of width
                            // 1.
                            if (textEffectAdapter.shadowRadius == 0.0f) {
                                textEffectAdapter.shadowRadius = 1.0f;
                            }
                            System.out.println("rrrrrrrrrrrrrrrrrrrrrrds02-=" + textEffectAdapter.shadowRadius);
                            // Zero offsets center the glow on the text.
                            textEffectAdapter.magicText.setShadowLayer(textEffectAdapter.shadowRadius, 0.0f, 0.0f, color);
                            textEffectAdapter.magicText.setStroke(1.0f, color);
                            return;
                        }
                        return;
                    case 2:
                        if (canvasController.getSelectedView() != null && textEffectAdapter.magicText != null) {
                            textEffectAdapter.shadowRadius = textEffectAdapter.magicText.getShadowRadius();
                            textEffectAdapter.shadowDx = textEffectAdapter.magicText.getShadowDx();
                            textEffectAdapter.shadowDy = textEffectAdapter.magicText.getShadowDy();
                            // Each shadow value that is 0 becomes 1 and nonzero ones are kept, so
                            // radius 4, dx 0, dy 2 becomes radius 4, dx 1, dy 2.
                            if (textEffectAdapter.shadowDx == 0.0f) {
                                textEffectAdapter.shadowDx = 1.0f;
                            }
                            if (textEffectAdapter.shadowDy == 0.0f) {
                                textEffectAdapter.shadowDy = 1.0f;
                            }
                            if (textEffectAdapter.shadowRadius == 0.0f) {
                                textEffectAdapter.shadowRadius = 1.0f;
                            }
                            // The adapter fields hold exactly the values applied here, so they
                            // keep the last shadow set through this listener.
                            textEffectAdapter.magicText.setShadowLayer(textEffectAdapter.shadowRadius, textEffectAdapter.shadowDx, textEffectAdapter.shadowDy, color);
                            return;
                        }
                        return;
                    default:
                        return;
                }
        }
    }
}
