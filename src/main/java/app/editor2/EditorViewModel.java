/*
 * Holds the editing session's state: the template being edited, a canvas renderer whose paints,
 * sizes and images are read from app resources in the constructor, a video encoder defaulting to
 * 1280 by 720, and executors. loadDefaultDocument builds a blank template with a light grey
 * background. applyPreview passes the current template to the renderer and queues follow-up work
 * on the executor; the loading callbacks call it too. setFrameSize switches the template to a
 * preset size and moves every element so its centre keeps the same relative place.
 */
package app.editor2;

import app.resource.BitmapCache;
import compat.ColorResolver;
import concurrent.ExecutorHolder;
import keys.KeyList;
import legend.listeners.ExportCallbacks;
import network.NetworkClient;
import elements.ColorElement;
import app.editor.CanvasRenderer;
import app.editor.Constants;
import app.editor.Encoder;
import app.template.BackgroundElement;
import app.template.ElementData;
import app.template.Template;
import app.template.TemplateElement;

import brivador.textonvideo.animated.animatedtext.R;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;

import java.util.Scanner;
import java.util.concurrent.Executor;

public final class EditorViewModel extends androidx.lifecycle.a_2 {

    public final NetworkClient fetcher;
    public final BitmapCache cache;
    public final CanvasRenderer renderer;
    public final Encoder encoder;
    public final ExecutorHolder executor;

    // The template being edited
    public Template document;

    /**
     * Set true here and cleared by setFrameSize.
     */
    public boolean visible;
    /**
     * While true, EditorUpdateTask skips both its preview setup and its dialog disposal.
     */
    public boolean exporting;

    /**
     * Gives access to the edit activity; loadDefaultDocument does nothing while it is null, and
     * applyPreview requires it, since calling getClass on null throws NullPointerException.
     */
    public ExportCallbacks listener;

    /** Set when the editor screen is closed; late loads are then dropped. */
    public boolean destroyed;
    /** Set while an element is being added from the elements panel. */
    public boolean busy;
    /** The Application, for loading the document's resources. */
    public final Application settings;
    /** Where designs are loaded from. */
    public final data.DesignRepository repository;
    /** Background executor of the exports. */
    public final support.ExecutorHolder executors;
    /** Main-thread executor for export progress. */
    public final support.ExecutorHolder tasks;

    public EditorViewModel(Application application) {
        super(application);
        this.visible = true;
        this.exporting = false;
        this.fetcher = new NetworkClient(application, 0);
        this.cache = new BitmapCache(application, 15);
        this.renderer = new CanvasRenderer();
        // ExportTask clears this before a GIF export and stops between frames once it is set true.
        this.renderer.visible = false;
        this.renderer.scale = 1.0f;
        this.renderer.handlePaint = new Paint();
        this.renderer.edgePaint = new Paint();
        this.renderer.borderPaint = new Paint();
        this.renderer.outlinePaint = new Paint();
        new Paint();
        this.renderer.context = application;
        this.renderer.borderPaint.setColor(
            ColorResolver.getColor(
                this.renderer.context,
                R.color.colorAccent
            )
        );
        this.renderer.borderPaint.setAntiAlias(true);
        this.renderer.borderPaint.setStyle(Paint.Style.STROKE);
        this.renderer.borderPaint.setStrokeWidth(
            this.renderer.context.getResources().getDimension(
                R.dimen.edit_corner_radius
            )
        );
        float radius =
            this.renderer.context.getResources().getDimension(
                R.dimen.canvas_item_edge_size
            );
        // Dash and gap are both canvas_item_edge_size long, so 8 px gives an 8 on, 8 off pattern,
        // while the stroke width comes from edit_corner_radius.
        this.renderer.borderPaint.setPathEffect(
            new DashPathEffect(new float[] { radius, radius }, 0.0f)
        );
        this.renderer.borderPaint.setShadowLayer(
            3.0f,
            0.0f,
            0.0f,
            ColorResolver.getColor(
                this.renderer.context,
                R.color.renderer_background
            )
        );
        this.renderer.handlePaint.setColor(
            ColorResolver.getColor(
                this.renderer.context,
                R.color.colorAccent
            )
        );
        this.renderer.handlePaint.setAntiAlias(true);
        this.renderer.handlePaint.setShadowLayer(
            3.0f,
            0.0f,
            0.0f,
            ColorResolver.getColor(
                this.renderer.context,
                R.color.renderer_background
            )
        );
        this.renderer.edgePaint.setColor(
            ColorResolver.getColor(
                this.renderer.context,
                R.color.canvas_item_background
            )
        );
        this.renderer.edgePaint.setAntiAlias(true);
        this.renderer.outlinePaint.setColor(
            ColorResolver.getColor(
                this.renderer.context,
                R.color.renderer_outside
            )
        );
        this.renderer.outlinePaint.setXfermode(
            new PorterDuffXfermode(PorterDuff.Mode.DARKEN)
        );
        this.renderer.outlinePaint.setAntiAlias(true);
        this.renderer.handleRadius =
            this.renderer.context.getResources().getDimension(
                R.dimen.canvas_item_handle_size
            );
        // edgeRadius is half of handleRadius: a 24 px handle size gives 12.
        this.renderer.edgeRadius = this.renderer.handleRadius / 2.0f;
        this.renderer.icon = ColorResolver.getDrawable(
            this.renderer.context,
            R.drawable.ic_close_white_24dp
        );
        // The placeholder drawable must be a BitmapDrawable, or this cast throws
        // ClassCastException.
        this.renderer.placeholder = ((BitmapDrawable) ColorResolver.getDrawable(
            this.renderer.context,
            R.drawable.placeholder
        )).getBitmap();
        // A 120 by 60 default watermark; ExportTask rebuilds it from the placeholder at a size
        // fitted to each export.
        this.renderer.watermark =
            Bitmap.createScaledBitmap(
                this.renderer.placeholder,
                120,
                60,
                true
            );
        this.encoder = new Encoder();
        // Default 1280 by 720; the MP4 export overwrites both with the template size.
        this.encoder.height = 720;
        this.encoder.width = 1280;
        this.encoder.cancelled = false;
        this.executor = new ExecutorHolder(18);
        this.settings = application;
        this.repository = new data.DesignRepository(application);
        this.executors = new support.ExecutorHolder(1);
        this.tasks = new support.ExecutorHolder(1);
        // Work queued on tasks runs through its main-thread executor.
        this.tasks.executor = this.tasks.mainThread;
    }

    // Loads a blank template as a starting point
    public void loadDefaultDocument() {
        // Without a listener no blank template is made and the document stays as it was.
        if (this.listener != null) {
            // Create blank template
            Template blank = new Template();
            ElementData bgData = new ElementData();
            Context context = getApplication();
            Resources resources = context.getResources();
            StringBuilder sb = new StringBuilder();
            // The raw background JSON is read line by line and each line gets a newline, so the
            // text always ends with one.
            Scanner scanner = new Scanner(
                resources.openRawResource(R.raw.gradient1)
            );
            while (scanner.hasNextLine()) {
                sb.append(scanner.nextLine() + "\n");
            }
            scanner.close();
            bgData.json = sb.toString();
            bgData.id = 4L;
            // The preview URL is the server string resource followed by the fixed solid background
            // path.
            bgData.previewUrl =
                context.getResources().getString(
                    R.string.server
                ) +
                "/elements_preview/background_solid.gif";
            BackgroundElement bgElement = new BackgroundElement(bgData);
            // Sets the colour #eeeeee on the fill found at the key path Shape Layer 1, Rectangle
            // 1, Fill 1.
            bgElement.setProperties(
                new ColorElement(
                    new KeyList(
                        "Shape Layer 1",
                        "Rectangle 1",
                        "Fill 1"
                    ),
                    Color.parseColor("#eeeeee")
                )
            );
            blank.canvas.background = bgElement;
            this.document = blank;
            // Hands the new blank template to the renderer straight away.
            applyPreview();
        }
    }

    public void applyPreview() {
        if (this.document != null) {
            // The renderer keeps a reference to this same template object rather than a separate
            // one.
            this.renderer.layout = this.document;
            this.listener.getClass();
            ((Executor) this.executor.instance).execute(
                new androidx.activity.d_2(this, 22)
            );
        }
    }

    public void setFrameSize(int sizePreset) {
        Template template = this.document;
        // Without a document nothing changes, not even the visible flag.
        if (template == null) return;
        template.sizePreset = sizePreset;
        Point size = null;
        // Preset 0 keeps the current size; preset n reads entry n-1 of the width and height
        // tables, and a value beyond the tables throws ArrayIndexOutOfBoundsException.
        if (sizePreset != 0) {
            size =
                new Point(
                    Constants.PRESET_WIDTHS[sizePreset - 1],
                    Constants.PRESET_HEIGHTS[sizePreset - 1]
                );
        }
        if (size != null) {
            // The old size is held in locals, so the ratios use it even though width and height
            // change after the loop.
            float w = template.width;
            float h = template.height;
            float nw = size.x;
            float nh = size.y;
            // Each element's centre is its position plus half its drawable size divided by
            // viewScale. Example: positionX 100, width 200 and viewScale 1 give centre 200; going
            // from width 1000 to 500 moves the centre to 100, so positionX becomes 0.
            for (int i = 0; i < template.elements.size(); i++) {
                TemplateElement el = template.elements.get(i);
                float cx =
                    template.elements.get(i).positionX +
                    template.elements.get(i).element.drawable.getBounds().width() /
                        (template.elements.get(i).viewScale * 2.0f);
                float cy =
                    template.elements.get(i).positionY +
                    template.elements.get(i).element.drawable.getBounds().height() /
                        (template.elements.get(i).viewScale * 2.0f);
                float ncx = (cx / w) * nw;
                float ncy = (cy / h) * nh;
                el.positionX =
                    ncx -
                    el.element.drawable.getBounds().width() / (el.viewScale * 2.0f);
                el.positionY =
                    ncy -
                    el.element.drawable.getBounds().height() / (el.viewScale * 2.0f);
            }
            template.width = size.x;
            template.height = size.y;
        }
        // Cleared on every call that has a document, including preset 0.
        this.visible = false;
    }
}
