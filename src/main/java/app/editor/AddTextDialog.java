/*
 * Full-screen dialog for entering or editing a piece of text. When the view is created, it reads
 * quote strings from a raw JSON resource into a RecyclerView list and pre-fills the edit field
 * from the fragment arguments. It also wires the done, clear and close buttons. All three buttons
 * share the TextSaveClickListener type and are told apart by the codes 0, 1 and 2. A
 * ClearButtonWatcher is given the clear button and watches every edit to the field.
 */
package app.editor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.texonphoto.text.art.photomaker.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.MultiTypeListAdapter;
import androidx.fragment.app.DialogFragment;
import app.model.Quote;
import app.ui.ViewCallback;

public class AddTextDialog extends DialogFragment {
    public EditText editText;
    public ViewCallback dialogCallback;
    public InputMethodManager inputMethodManager;
    /**
     * Text colour read from the "extra_color_code" argument and applied to the edit field; it
     * stays 0 when the dialog has no arguments.
     */
    public int colorCode;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // By onStart the dialog exists, so its window can be sized; MATCH_PARENT on both axes
            // makes the dialog cover the whole screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        editText = view.findViewById(R.id.add_text_edit_text);
        if (getActivity() != null) {
            // The input method service is looked up only while the fragment is attached to an
            // activity; otherwise the field stays null.
            inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        ExtendedFloatingActionButton doneButton = view.findViewById(R.id.add_text_done_tv);
        RecyclerView rvQuotes = view.findViewById(R.id.rv_quotes_add_text_dialog);
        FloatingActionButton fabScrollTop = view.findViewById(R.id.fab_scrollTop);
        ImageView clearButton = view.findViewById(R.id.btn_clear_edittext);
        ImageView closeButton = view.findViewById(R.id.btn_close);
        editText.addTextChangedListener(new ClearButtonWatcher(clearButton));

        Context context = getActivity();

        List<Quote> quoteList = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(R.raw.quotes_data);

        // The whole resource is copied into a string 1024 chars at a time; read returns -1 at end
        // of stream. A read error is only printed, so the parse below works on whatever text was
        // read, which may be partial or empty.
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the stream whether or not reading failed.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Expects a top-level object holding the array "Motivational". A JSONException at any
            // point is printed and stops the loop, keeping the quotes added before it. Malformed
            // text gives an empty list.
            JSONObject obj = new JSONObject(writer.toString());
            JSONArray quotes = obj.getJSONArray("Motivational");

            for (int i = 0; i < quotes.length(); i++) {
                Quote quote = new Quote();
                JSONObject jsonObject = quotes.getJSONObject(i);
                // The id, isLiked and isSelected values are read and not stored, but a missing or
                // mistyped value still throws and ends parsing. Only text reaches the Quote.
                jsonObject.getString("id");
                quote.text = jsonObject.getString("text");
                jsonObject.getBoolean("isLiked");
                jsonObject.getBoolean("isSelected");
                quoteList.add(quote);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter receives the edit field and the scroll-to-top button along with the quotes;
        // the last argument, 1, is a mode value for the adapter.
        rvQuotes.setAdapter(new MultiTypeListAdapter(getActivity(), quoteList, fabScrollTop, editText,1));

        Bundle bundle = getArguments();
        if (bundle != null) {
            String inputText = bundle.getString("extra_input_text");

            // The placeholder string becomes a hint so the field starts empty. Any other text is
            // put in the field for editing.
            if (inputText.equals("click & hold to edit text")) {
                editText.setHint("Input text here...");
            } else {
                editText.setText(inputText);
            }
            // Places the cursor after the last character. In the hint case the length is 0, so it
            // sits at the start.
            editText.setSelection(editText.getText().length());

            // Bundle.getInt returns 0 when "extra_color_code" is absent.
            colorCode = getArguments().getInt("extra_color_code");
            editText.setTextColor(colorCode);
        }

        doneButton.setOnClickListener(new TextSaveClickListener(this, 0));
        clearButton.setOnClickListener(new TextSaveClickListener(this, 1));
        closeButton.setOnClickListener(new TextSaveClickListener(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(R.layout.add_text_dialog, container, false);
    }
}
