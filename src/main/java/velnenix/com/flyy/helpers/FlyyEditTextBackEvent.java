/*
 * Catches the back key before the input method consumes it and passes it, with the field's current
 * text, to one optional listener; the key then goes on to the superclass unchanged, so this view
 * never consumes it.
 */
package velnenix.com.flyy.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.garririx.common.EditTextBackListener;

/**
 * An EditText that tells its listener when the back key closes the keyboard.
 */
public class FlyyEditTextBackEvent extends AppCompatEditText {

    private EditTextBackListener onImeBack;

    public FlyyEditTextBackEvent(Context context) {
        super(context);
    }

    public FlyyEditTextBackEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlyyEditTextBackEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up of back fires, so one press gives one callback rather than two; with no
        // listener set nothing is reported.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onImeBack != null) {
            // A null Editable is sent as an empty string, so the listener never gets null text.
            onImeBack.onBackEvent(this, getText() == null ? "" : getText().toString());
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnEditTextImeBackListener(EditTextBackListener listener) {
        onImeBack = listener;
    }
}
