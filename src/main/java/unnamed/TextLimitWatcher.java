/*
 * Keeps the counter of an InputLayout in step with its text field and holds the text to 140
 * characters.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client182.view.ActionView;

public final class TextLimitWatcher implements TextWatcher {
    private ActionView view;
    private InputLayout holder;

    public TextLimitWatcher(ActionView view, InputLayout holder) {
        this.view = view;
        this.holder = holder;
    }

    public final void afterTextChanged(Editable editable) {
        if (holder.input.getText().length() > 140) {
            holder.input.getText().subSequence(0, 140);
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // The counter shows the current length followed by a resource suffix; for example, 25
        // characters show 25 followed by the suffix text.
        holder.counter.setText((new StringBuilder()).append(holder.input.getText().length()).append(view.getResources().getString(R.string.input_limit_suffix)).toString());
        // Cut the input to 140 characters and mark the counter red
        if (holder.input.getText().length() > 140) {
            // setText runs this watcher again with 140 characters, and that nested call sets the
            // normal colour. The outer call then sets red, so red is the colour that remains.
            holder.input.setText(holder.input.getText().subSequence(0, 140));
            holder.counter.setTextColor(Color.RED);
        } else {
            holder.counter.setTextColor(view.getResources().getColor(R.color.text_secondary));
        }
    }
}
