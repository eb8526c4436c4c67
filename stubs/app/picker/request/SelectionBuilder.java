// Stand-in for Matisse's SelectionCreator (renamed): starts Matisse's picker screen for a result.
package app.picker.request;

import android.app.Activity;
import android.content.Intent;

import app.picker.spec.SelectionOptions;

import com.zhihu.matisse.ui.MatisseActivity;

public class SelectionBuilder {
    public final Activity activity;
    public final Object spec = new SelectionOptions();

    public SelectionBuilder(Activity activity, java.util.Set mimeTypes) {
        this.activity = activity;
        ((SelectionOptions) spec).mimeTypes = mimeTypes;
    }

    public void applyDefaults() {
        SelectionOptions options = (SelectionOptions) spec;
        options.countable = false;
        options.maxSelectable = 1;
    }

    /**
     * Options in spec never reach MatisseActivity; Matisse shares them through its SelectionSpec
     * singleton.
     */
    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
