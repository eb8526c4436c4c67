package itemviews;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.colorpicker.CallbackAdapter;
import app.colorpicker.EditorPage;
import app.colorpicker.ItemListPage;
import app.model.EditorState;
import views.ItemView;

/** Row of an image property: its picked image, or the default one. */
public final class EditorItemView extends ItemView {
    public EditorState element;

    public EditorItemView(Activity activity, CallbackAdapter listener) {
        super(activity, listener);
    }

    @Override
    public View getView() {
        if (view == null) {
            ImageView image = new ImageView(activity);
            if (element != null) {
                image.setImageBitmap(element.imageAsset == null ? element.getDefaultBitmap() : element.imageAsset.bitmap);
            }
            // A tap opens its image page above the list page, as the list does for a lone image.
            image.setOnClickListener(v -> ((ItemListPage) listener.target).pushPage(new EditorPage(element)));
            view = image;
        }
        return view;
    }
}
