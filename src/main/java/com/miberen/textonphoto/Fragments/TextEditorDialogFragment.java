/*
 * Full-screen dialog where the user types or picks the text to put on the photo. show() packs the
 * starting text and colour into the arguments. onViewCreated reads them back, fills the field and
 * loads a quote list from a bundled JSON resource into a RecyclerView. The done button hides the
 * keyboard, dismisses the dialog and passes non-empty text, with the colour it opened with, to the
 * listener set through setOnTextEditorListener.
 */
package com.miberen.textonphoto.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_Rv_TextQuotes;
import com.miberen.textonphoto.Models.QuoItemModel;
import com.miberen.textonphoto.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host must register its TextEditor before the user presses done, or the entered text is
 * dropped.
 */
public class TextEditorDialogFragment extends DialogFragment {
  public static final String TAG = TextEditorDialogFragment.class.getSimpleName();

  public static final String EXTRA_INPUT_TEXT = "extra_input_text";
  public static final String EXTRA_COLOR_CODE = "extra_color_code";

  private EditText mAddTextEditText;
  private InputMethodManager mInputMethodManager;

  private int mColorCode;

  private TextEditor mTextEditor;

  // Callback to listener if user is done with text editing
  public interface TextEditor {
    void onDone(String inputText, int colorCode);

  }

  /**
   * The text and colour travel in the arguments Bundle rather than in fields, and the fragment is
   * added under TAG.
   */
  public static TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity,
                                              @NonNull String inputText,
                                              @ColorInt int colorCode) {
    Bundle args = new Bundle();
    args.putString(EXTRA_INPUT_TEXT, inputText);
    args.putInt(EXTRA_COLOR_CODE, colorCode);

    TextEditorDialogFragment fragment = new TextEditorDialogFragment();
    fragment.setArguments(args);
    fragment.show(appCompatActivity.getSupportFragmentManager(), TAG);
    return fragment;
  }

  public static TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity) {
    // Opens with an empty field and the white colour resource as the text colour.
    return show(appCompatActivity, "", ContextCompat.getColor(appCompatActivity, R.color.white));
  }

  @Override
  public void onStart() {
    super.onStart();
    if (getDialog() != null) {
      // Stretches the dialog window to fill the screen and paints it white; this is done in
      // onStart because the window only exists once the dialog has been created.
      getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.add_text_dialog, container, false);
  }

  @Override
  public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mAddTextEditText = view.findViewById(R.id.add_text_edit_text);
    if (getActivity() != null) {
      mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    ExtendedFloatingActionButton addTextDoneTv = view.findViewById(R.id.add_text_done_tv);
    RecyclerView rvQuotes = view.findViewById(R.id.rv_quotes_add_text_dialog);
    FloatingActionButton fab_scrollTop = view.findViewById(R.id.fab_scrollTop);
    ImageView btn_clear_edittext = view.findViewById(R.id.btn_clear_edittext);
    ImageView btn_close = view.findViewById(R.id.btn_close);
    editTextChangeListener(btn_clear_edittext);

    // Loads the quotes stored under the "Motivational" key; the adapter also gets the EditText and
    // the scroll-to-top button.
    ArrayList<QuoItemModel> quotesData = getQuotesData(getActivity(), "Motivational");
    rvQuotes.setAdapter(new Adapter_Rv_TextQuotes(getActivity(), quotesData, fab_scrollTop, mAddTextEditText));
    if (getArguments() != null) {
      String inputText = getArguments().getString(EXTRA_INPUT_TEXT);
      // This exact phrase is treated as placeholder text, so the field stays empty and shows a
      // hint instead of prefilling it.
      if (inputText.equals("click & hold to edit text")){
        mAddTextEditText.setHint("Input text here...");
      }else {
        mAddTextEditText.setText(inputText);
      }
      // Puts the cursor after the last character so typing continues the existing text.
      mAddTextEditText.setSelection(mAddTextEditText.getText().length());
    }
     mColorCode = getArguments().getInt(EXTRA_COLOR_CODE);
    mAddTextEditText.setTextColor(mColorCode);

    /*this is called if set text to editor*/
    addTextDoneTv.setOnClickListener(v -> {
      mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
      dismiss();
      // The text is read after dismiss() through the field reference kept in mAddTextEditText.
      String inputText = mAddTextEditText.getText().toString();
      // Empty input never reaches the listener, so pressing done on a blank field only closes the
      // dialog.
      if (!TextUtils.isEmpty(inputText) && mTextEditor != null) {
        mTextEditor.onDone(inputText, mColorCode);
      }
    });
    btn_clear_edittext.setOnClickListener(v -> mAddTextEditText.setText(""));
    btn_close.setOnClickListener(v -> {
      mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
      dismiss();
    });
  }

  /**
   * Reads the whole raw JSON resource as UTF-8 in chunks of up to 1024 characters, then builds one
   * QuoItemModel per element of the array under dataName. Each element must carry id, text,
   * isLiked and isSelected.
   */
  public ArrayList<QuoItemModel> getQuotesData(Context context, String dataName) {
    ArrayList<QuoItemModel> quotesList = new ArrayList<>();
    InputStream is = context.getResources().openRawResource(R.raw.quotes_data);
    Writer writer = new StringWriter();
    char[] buffer = new char[1024];
    try {
      Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
      int n;
      while ((n = reader.read(buffer)) != -1) {
        writer.write(buffer, 0, n);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    String jsonString = writer.toString();
    JSONObject jsonObject;

    // Any JSON error, such as a missing key or a malformed element, ends the loop. The items added
    // before it are still returned, and none are returned if the top-level parse fails.
    try {
      jsonObject = new JSONObject(jsonString);
      JSONArray jsonArray = jsonObject.getJSONArray(dataName);
      for (int i = 0; i < jsonArray.length(); i++) {
        QuoItemModel item = new QuoItemModel();
         // The jsonObject variable is reused for each array element, because the top-level object
         // is no longer needed once the array has been taken out.
         jsonObject = jsonArray.getJSONObject(i);
        item.setId(jsonObject.getString("id"));
        item.setText(jsonObject.getString("text"));
        item.setLiked(jsonObject.getBoolean("isLiked"));
        item.setSelected(jsonObject.getBoolean("isSelected"));
        quotesList.add(item);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return quotesList;
  }

  public void setOnTextEditorListener(TextEditor textEditor) {
    mTextEditor = textEditor;
  }

  private void editTextChangeListener(ImageView btn_clear_edittext) {
    mAddTextEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is shown only while the field holds at least one character.
        if (s.length() > 0) {
          btn_clear_edittext.setVisibility(View.VISIBLE);
        } else {
          btn_clear_edittext.setVisibility(View.GONE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }


}
