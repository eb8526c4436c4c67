/*
 * Edit text that ends an editing session on the keyboard's Done action, or when Back is released
 * while the keyboard is up. In both cases, with a listener set, it reaches the KeyboardInputPage
 * behind that listener, clears its editing flag and calls goBack. Without a listener only the
 * default handling runs.
 */
package brivador.textonvideo.animated.animatedtext.legend.helpers;

import callbacks.KeyboardListener;

import app.colorpicker.CallbackAdapter;
import app.colorpicker.KeyboardInputPage;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyboardEditText extends AppCompatEditText {
    public KeyboardListener keyboardListener ;

    public void setOnKeyboardListener(KeyboardListener listener){
        this.keyboardListener = listener;
    }
    public KeyboardEditText(Context context,  AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public final void onEditorAction( int sourceData) {
        super.onEditorAction(sourceData);
        // Keeps only the low eight bits, so extra flag bits in the action code do not stop a match
        // with IME_ACTION_DONE.
        int keyCode = sourceData & 0xFF; // Extract the action code
        if (keyCode == EditorInfo.IME_ACTION_DONE) {
            if (keyboardListener != null) {
                // The listener must be a CallbackAdapter whose target is a KeyboardInputPage, or
                // this cast throws.
                KeyboardInputPage page = (KeyboardInputPage) ((CallbackAdapter) keyboardListener).target;
                page.state.editing = false;
                page.goBack();
            }
        }

    }
    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        // Reacting only to ACTION_UP runs the exit once per press rather than on both down and up.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (keyboardListener != null) {
                KeyboardInputPage page = (KeyboardInputPage) ((CallbackAdapter) keyboardListener).target;
                page.state.editing = false;
                page.goBack();

            }

        }
        // The event is still passed on after the page has been told, so the default pre-IME
        // handling still runs.
        return super.onKeyPreIme(keyCode, keyEvent);
    }

}
