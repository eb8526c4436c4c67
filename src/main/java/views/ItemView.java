package views;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.colorpicker.CallbackAdapter;

/** A row of the property list page: the view of one property of a design element. */
public abstract class ItemView {
    public final Activity activity;
    public final CallbackAdapter listener;
    public View view;

    protected ItemView(Activity activity, CallbackAdapter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public abstract View getView();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
