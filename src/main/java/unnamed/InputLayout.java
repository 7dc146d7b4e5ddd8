package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.view.ActionView;

/**
 * Input row with avatar, send button, text field and character counter.
 */
public final class InputLayout extends LinearLayout {

    public InputLayout(ActionView actionview, Context context) {
        super(context);
        inflate(context, 0x7f030002, this);
        avatar = (ImageView)findViewById(0x7f09000b);
        sendButton = (Button)findViewById(0x7f09000c);
        // The text field and counter are what TextLimitWatcher reads and updates.
        input = (EditText)findViewById(0x7f09000d);
        counter = (TextView)findViewById(0x7f09000e);
    }

    public EditText input;
    public Button sendButton;
    public TextView counter;
    public ImageView avatar;
}
