/*
 * Delivers loaded data to its target. Kind 0 treats the target as a ColorPagerAdapter and the
 * result as a Resource of palettes for the custom colors list. Any other kind treats the target as
 * a ColorSheetPage and the result as a Typeface for its name text.
 */
package app.colorpicker;

import android.graphics.Typeface;

import java.util.List;

import app.data.ReadyCallback;
import app.resource.Resource;
import app.ui.adapters.MediaAdapter;

// kind 0: loaded palettes for the custom colors page; otherwise: a loaded typeface for a ColorSheetPage
public final class ResultCallback implements ReadyCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                {
                Resource result = (Resource) obj;
                MediaAdapter adapter = ((ColorPagerAdapter) target).customAdapter;
                List data = (List) result.data;
                // A null payload keeps the previous data, but the adapter is still told to
                // refresh.
                if(data != null) {
                    adapter.data = data;
                }

                adapter.notifyDataSetChanged();
                return;
                }
            default:
                {
                Typeface typeface = (Typeface)obj;
                ((ColorSheetPage) target).nameText.setTypeface(typeface);
                }

        }

    }
}
