/*
 * Dispatches clicks on the main text screen. Index 0 inflates an input layout and shows it in a
 * dialog with negative, neutral and positive buttons. Index 1 calls the activity's static click
 * handler. Any other index tells the activity's effect manager to apply.
 */
package app.ui.callbacks;

import brivador.textonvideo.animated.animatedtext.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextMainActivity;

import compat.DialogBuilder;
import compat.DialogParams;

import app.movie.DialogClickListener;

public final class TextMainClickListener implements View.OnClickListener {
  public final TextMainActivity activity;
  public final int index;

  public TextMainClickListener(TextMainActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (this.index) {
      case 0: {
        TextMainActivity act = this.activity;
        DialogBuilder builder = new DialogBuilder(act);
        ViewGroup dialogLayout = (ViewGroup) act.getLayoutInflater().inflate(2131558499, null);
        EditText input = (EditText) dialogLayout.findViewById(R.id.input);
        DialogParams params = (DialogParams) builder.params;
        // Negative and neutral buttons are written directly into the builder's params; only the
        // positive button goes through a builder setter.
        params.view = dialogLayout;
        params.negativeText = params.context.getText(17039360);
        params.negativeListener = null;
        params.neutralText = params.context.getText(2131820713);
        params.neutralListener = new DialogClickListener(act, 1);
        // The positive action receives this listener and the dialog's EditText, together with code
        // 1.
        builder.setPositiveButton(17039370, new DialogActionListener(1, this, input));
        builder.create().show();
        break;
      }
      case 1: {
        TextMainActivity.handleClick(this.activity);
        break;
      }
      default: {
        this.activity.effectManager.apply();
        break;
      }
    }
  }
}
