package itemviews;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.colorpicker.CallbackAdapter;
import app.colorpicker.ColorPickerPage;
import app.colorpicker.ItemListPage;
import elements.ColorElement;
import views.ItemView;

/** Row of a colour property: a swatch of its colour. */
public final class ColorItemView extends ItemView {
    public ColorElement element;
    public View previewView;

    public ColorItemView(Activity activity, CallbackAdapter listener) {
        super(activity, listener);
    }

    @Override
    public View getView() {
        if (view == null) {
            int side = (int) (45 * activity.getResources().getDisplayMetrics().density);
            previewView = new View(activity);
            previewView.setLayoutParams(new ViewGroup.LayoutParams(side, side));
            if (element != null) {
                previewView.setBackgroundColor(element.color);
            }
            // A tap opens its colour sheet above the list page, as the text sheet does for a colour.
            previewView.setOnClickListener(v -> ((ItemListPage) listener.target).pushPage(new ColorPickerPage(element)));
            view = previewView;
        }
        return view;
    }
}
