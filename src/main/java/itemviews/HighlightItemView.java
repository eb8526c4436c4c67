package itemviews;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.colorpicker.CallbackAdapter;
import app.model.HighlightRegion;
import views.ItemView;

/** Row of a text property: shows its text. */
public final class HighlightItemView extends ItemView {
    public HighlightRegion element;

    public HighlightItemView(Activity activity, CallbackAdapter listener) {
        super(activity, listener);
    }

    @Override
    public View getView() {
        if (view == null) {
            TextView text = new TextView(activity);
            text.setText(element == null ? "" : element.text);
            text.setPadding(16, 16, 16, 16);
            view = text;
        }
        return view;
    }
}
