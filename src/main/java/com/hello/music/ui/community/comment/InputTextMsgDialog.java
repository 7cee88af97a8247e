/*
 * Bottom input bar for writing a comment or reply: shows the hint it is given, opens the soft
 * keyboard, and on send passes the trimmed, non-empty text to the listener and closes.
 */
package com.hello.music.ui.community.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.hello.music.R;

/**
 * Dialog that stays open until a non-empty send, a tap outside it, or another dismiss.
 */
public class InputTextMsgDialog extends AppCompatDialog {
    private EditText messageEt;
    /**
     * Stored so that a hint set before onCreate is applied once the EditText exists.
     */
    private String hint;
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        // A tap outside the dialog dismisses it without sending.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and bottom gravity keep the bar along the bottom of the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // STATE_VISIBLE shows the keyboard when the window opens; ADJUST_RESIZE shrinks the window
        // so the bar stays above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        messageEt = findViewById(R.id.et_input_message);
        messageEt.setHint(hint);
        // Returns true only for the send action, so the keyboard does not also handle it; other
        // actions fall through to the default behaviour.
        messageEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
        // Focus puts the keyboard's input into this field.
        messageEt.requestFocus();
    }

    private void send() {
        // Text that is only whitespace trims to empty, so nothing is sent and the dialog stays
        // open.
        String msg = messageEt.getText().toString().trim();
        if (msg.isEmpty()) {
            return;
        }
        // The listener is optional; without one, the text is still cleared and the dialog closes.
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // Clearing the field means the same dialog instance opens blank the next time.
        messageEt.setText("");
        dismiss();
    }

    public void setHintString(String hint) {
        this.hint = hint;
        // messageEt is null before onCreate; in that case the stored hint is applied there.
        if (messageEt != null) {
            messageEt.setHint(hint);
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }
}
