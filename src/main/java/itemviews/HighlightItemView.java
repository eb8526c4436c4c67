package itemviews;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.colorpicker.CallbackAdapter;
import app.colorpicker.ColorSheetPage;
import app.colorpicker.ItemListPage;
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
            // A tap opens its text sheet above the list page, as the list does for a lone text.
            text.setOnClickListener(v -> ((ItemListPage) listener.target).pushPage(new ColorSheetPage(element)));
            view = text;
        }
        return view;
    }
}
