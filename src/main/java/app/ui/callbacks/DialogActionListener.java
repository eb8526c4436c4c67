/*
 * Handles a dialog button press according to the action code given at construction. Code 0
 * restarts the editor with a chosen font, and every other code e-mails the text typed into an
 * EditText. The target and data fields are cast to match the code on each click. Code 0 needs an
 * EditCustomActivity and a String, and other codes need a TextMainClickListener and an EditText;
 * any other pairing throws ClassCastException when the button is pressed.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;

import java.util.Locale;

import app.text.DownloadRequestFactory;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;
    public final Object data;

    public DialogActionListener(int action, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: whichButtonClick(dialog, which, (EditCustomActivity) target, (String) data); return;
            default: mainWhichButtonClick(dialog, which, (TextMainClickListener) target, (EditText) data); return;
        }
    }

    // Sends the typed feedback by e-mail, with device details appended.
    private void mainWhichButtonClick(DialogInterface dialog, int which, TextMainClickListener listener, EditText editText) {
        // If the typed message is empty, the method returns without sending anything, and the
        // dialog is not dismissed here.
        String message = editText.getText().toString();
        if (!message.isEmpty()) {
            String toEmails = listener.activity.getString(R.string.to_emails);
            String subject = listener.activity.getString(R.string.message_subject);
            Context context = listener.activity;
            // Device details are filled into a formatted string resource. If the model already
            // begins with the manufacturer, as maker "Foo" with model "Foo 9", only the model goes
            // through capitalize. Otherwise the capitalized maker and the raw model are joined by
            // a space, as "Foo" plus "Z9".
            message += context.getString(R.string.device_info_message,
                    Build.MODEL.startsWith(Build.MANUFACTURER)
                            ? DownloadRequestFactory.capitalize(Build.MODEL)
                            : DownloadRequestFactory.capitalize(Build.MANUFACTURER) + " " + Build.MODEL,
                    Build.VERSION.RELEASE,
                    Build.DISPLAY,
                    Locale.getDefault().getDisplayName(),
                    "1.7.2.677-b1cbe6a");
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", toEmails, null));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            // The chooser opens only when some app can handle the mailto intent; otherwise the
            // click ends with nothing shown.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(Intent.createChooser(intent, subject));
            }
        }
    }

    // Restarts the editor with the chosen font while keeping the current state.
    private void whichButtonClick(DialogInterface dialog, int which, EditCustomActivity activity, String Path) {
        dialog.dismiss();
        // Reusing getIntent keeps every extra the editor was first launched with, and the puts
        // below overwrite only the keys they name.
        Intent intent = activity.getIntent();
        intent.putExtra("fontpath", Path);
        intent.putExtra("lastAnimation", activity.animationPath);
        intent.putExtra("isfromAsset", activity.fromStorage);
        intent.putExtra("isWatermarkremove", activity.is_watermark_removed);
        intent.putExtra("lastBgPath", activity.lastBgPath);
        intent.putExtra("lastcolor", activity.colorBg);
        activity.startActivity(intent);
        activity.finish();
    }
}
