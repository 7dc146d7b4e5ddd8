/*
 * Inflates the form input layout into this LinearLayout and exposes its text field, send button,
 * character counter and avatar as public fields. TextLimitWatcher reads the field and counter to
 * enforce its 140-character limit.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.view.ActionView;

public final class InputLayout extends LinearLayout {

    public InputLayout(ActionView actionview, Context context) {
        super(context);
        inflate(context, R.layout.form_input, this);
        avatar = (ImageView)findViewById(R.id.input_avatar);
        sendButton = (Button)findViewById(R.id.input_send);
        input = (EditText)findViewById(R.id.input_text);
        counter = (TextView)findViewById(R.id.input_counter);
    }

    public EditText input;
    public Button sendButton;
    public TextView counter;
    public ImageView avatar;
}
