/*
 * Handles item clicks for several adapters, picking the action from the type code passed in with
 * the adapter and row position. The adapter is cast to the class the type implies: MediaAdapter
 * for 0, MediaGridAdapter for 1, 5, 6 and 7, AnimationAdapter for 3 and 4, and YearGridAdapter for
 * other codes; type 2 ignores it. A listener built with a mismatched pair fails with
 * ClassCastException on click. Types 1 to 6 act on the static EditCustomActivity.instance, which
 * must be set before such a click. The rest open a viewer, start a download or move a calendar.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;
import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerSearchActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.VideoPreviewActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.ViewGifActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.ViewLegendVideoActivity;
import brivador.textonvideo.animated.animatedtext.views.SnowfallView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.YearGridAdapter;
import com.meltatia.androidbridge.utils.FileUtils;

import image.loader.ImageRequest;

import model.AnimationItem;

import snowfall.Snowflake;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import widgets.EditorActionHandler;

public final class ItemClickListener implements View.OnClickListener {

    public final int type;

    public final RecyclerView.Adapter adapter;

    /**
     * Captured when the row is bound and not read again at click time. If items move without a
     * rebind, the click acts on whatever now sits at this index.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int type) {
	    this.type = type;
	    this.adapter = adapter;
	    this.position = position;
    }

    @Override
    public final void onClick(View view) {
	    int type = this.type;
	    RecyclerView.Adapter adapter = this.adapter;
	    int position = this.position;
	    Intent intent = null;
	    Bitmap bitmap = null;
	    switch (type) {
            case 0:
                MediaAdapter adapter1 = (MediaAdapter) adapter;
                // In mode 0, MediaAdapter.data holds a String. The value "gif" sends the click to
                // ViewGifActivity; anything else picks a video viewer from the file name.
                if(((String)adapter1.data).equals("gif")){
                    intent = new Intent((Activity) ((MediaAdapter) adapter).context, ViewGifActivity.class);
                }else {
                    try {
                        // Names starting with LEGEND or legend open ViewLegendVideoActivity. Names
                        // starting with INTRO or intro open VideoPreviewActivity, and any other
                        // name also opens ViewLegendVideoActivity. For example, intro_01.mp4 goes
                        // to VideoPreviewActivity. The Uri is resolved to a file again for each
                        // test.
                        intent = FileUtils.getFileFromUri((Activity) ((MediaAdapter) adapter).context, (Uri) ((ArrayList) ((MediaAdapter) adapter).source).get(position)).getName().startsWith("LEGEND") || FileUtils.getFileFromUri((Activity) ((MediaAdapter) adapter).context, (Uri) ((ArrayList) ((MediaAdapter) adapter).source).get(position)).getName().startsWith("legend") ? new Intent((Activity) ((MediaAdapter) adapter).context, ViewLegendVideoActivity.class) : FileUtils.getFileFromUri((Activity) ((MediaAdapter) adapter).context, (Uri) ((ArrayList) ((MediaAdapter) adapter).source).get(position)).getName().startsWith("INTRO") || FileUtils.getFileFromUri((Activity) ((MediaAdapter) adapter).context, (Uri) ((ArrayList) ((MediaAdapter) adapter).source).get(position)).getName().startsWith("intro") ? new Intent((Activity) ((MediaAdapter) adapter).context, VideoPreviewActivity.class) : new Intent((Activity) ((MediaAdapter) adapter).context, ViewLegendVideoActivity.class);
                    } catch (Exception unused) {
                        // If resolving the Uri throws, no activity is started.
                        intent = null;
                    }
                }
                if (intent != null) {
                    // The Uri's string form is sent as the path extra. Request code 101 lets the
                    // calling activity recognise the viewer's result.
                    intent.putExtra("path", "" + ((ArrayList) adapter1.source).get(position));
                    intent.putExtra("showdel", true);
                    ((Activity) adapter1.context).startActivityForResult(intent, 101);
                    return;
                }
                return;
            case 1:
                MediaGridAdapter adapter2 = (MediaGridAdapter) adapter;
                // Grid entries name thumbnail files, and removing every "_thumb" gives the full
                // image path; for example, bg_01_thumb.png becomes bg_01.png. That path is
                // remembered as lastBgPath and loaded into the editor background.
                String replace = ((String) adapter2.items.get(position)).replace("_thumb", "");
                EditCustomActivity editCustomActivity = EditCustomActivity.instance;
                editCustomActivity.lastBgPath = replace;
                ImageRequest request = ImageRequest.of(editCustomActivity.backgroundView);
                request.setSourceFile(new File(replace));
                request.submit();
                return;
            case 2:
                // The position indexes AppConfig.colorCodes. Each entry must be a string
                // Color.parseColor accepts, such as #FF0000, or it throws
                // IllegalArgumentException.
                EditCustomActivity.instance.applyBackgroundColor(Color.parseColor((String) AppConfig.colorCodes.get(position)));
                return;
            case 3:
                AnimationAdapter adapter3 = (AnimationAdapter) adapter;
                // Mode-0 rows pass true and card rows pass false; that flag is the only difference
                // between types 3 and 4.
                EditCustomActivity.instance.applyAnimation((AnimationItem) adapter3.items.get(position), true);
                return;
            case 4:
                AnimationAdapter adapter4 = (AnimationAdapter) adapter;
                EditCustomActivity.instance.applyAnimation((AnimationItem) adapter4.items.get(position), false);
                return;
            case 5:
                // This follows the same path as type 1: the stripped path is remembered and loaded
                // as the editor background.
                MediaGridAdapter adapter5 = (MediaGridAdapter) adapter;
                String replace1 = ((String) adapter5.items.get(position)).replace("_thumb", "");
                EditCustomActivity instance = EditCustomActivity.instance;
                instance.lastBgPath = replace1;
                ImageRequest request2 = ImageRequest.of(instance.backgroundView);
                request2.setSourceFile(new File(replace1));
                request2.submit();
                return;
            case 6:
                EditCustomActivity instance2 = EditCustomActivity.instance;
                String str = AppConfig.configValue;
                // Grid items here are file names under the snow folder of the app's assets.
                String str2 = "snow/" + (String) ((MediaGridAdapter) adapter).items.get(position);
                SnowfallView snowfallView = instance2.snowfallView;
                AssetManager assets = instance2.getApplicationContext().getAssets();
                // try-with-resources closes the stream. On any failure, bitmap stays null and that
                // null is still passed to setFlax.
                try (InputStream in = assets.open(str2)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception unused2) {
                }
                snowfallView.setFlax(bitmap);
                instance2.snowfallView.updateSnowflakes();
                // Once updateSnowflakes has run, each existing flake is flagged needsRefresh; a
                // null array skips the loop.
                Snowflake[] snowflakes = instance2.snowfallView.snowflakes;
                if (snowflakes != null) {
                    int length = snowflakes.length;
                    for (int i = 0; i < length; i++) {
                        snowflakes[i].needsRefresh = true;
                    }
                    return;
                }
                return;
            // Type 7 is a result of the image search: its image is downloaded and returned.
            case 7:
                MediaGridAdapter adapter7 = (MediaGridAdapter) adapter;
                EditorActionHandler.download((TextVideoMessengerSearchActivity) adapter7.activity,
                        ((models.OnlineItem) adapter7.items.get(position)).fileUrl);
                return;
            default:
                // Other types come from the date picker's year grid, where the position and the
                // calendar's current month build the target Month.
                YearGridAdapter adapter6 = (YearGridAdapter) adapter;
                Month month = Month.create(position, adapter6.materialCalendar.current.month);
                MaterialCalendar materialCalendar = adapter6.materialCalendar;
                CalendarConstraints calendarConstraints = materialCalendar.calendarConstraints;
                // Keep the chosen month inside the allowed range
                if (month.compareTo(calendarConstraints.start) < 0) {
                    month = calendarConstraints.start;
                } else if (month.compareTo(calendarConstraints.end) > 0) {
                    month = calendarConstraints.end;
                }
                // The clamped month becomes current, so a choice before the start shows the start
                // month instead.
                materialCalendar.setCurrentMonth(month);
                materialCalendar.f(1);
	    }
    }
}
