/*
 * Plays one of many callback roles behind a single class. The constructor sets an int type and a
 * target object, and each method casts target to the type that role needs, so calling a method
 * meant for another role fails with a ClassCastException. The roles cover image-loader factories
 * and fetchers, editor frame sizing, a rewarded-ad handler, app bar inset handling,
 * registration-response parsing and archive extraction. Extraction runs in extractEntries: each
 * entry name is checked against the output directory, then file entries get their parent folders
 * made and are written by FileExtractor, while directory entries are only created.
 */
package app.ui.handlers;

import loader.AssetFetcherProvider;
import loader.AssetStreamLoader;
import loader.ByteConverter;
import loader.DataLoader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.UriFetcherProvider;
import loader.UriStreamLoader;

import compat.view.InsetsListener;
import compat.view.ViewCompatHelper;
import compat.view.ViewCompatState;
import compat.view.WindowInsetsHolder;

import compat.util.ObjectsHelper;

import compat.res.ColorResolver;

import common.Preconditions;

import app.callback.ActionCallback;

import app.compare.DownloadJob;
import app.compare.ItemComparator;

import app.items.ListItem;

import app.filter.FilterGroup;

import app.fragment.HostedFragment;
import app.fragment.ResultListener;

import app.editor2.EditorViewModel;

import app.template.Template;

import archive.error.ArchiveException;
import archive.extract.FileExtractor;
import archive.model.ArchiveModel;
import archive.model.EntryHeader;
import archive.util.ArchivePaths;

import legend.listeners.EditToolbarClickListener;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;

import image.drawable.PlaceholderDrawable;
import image.loader.DrawableProvider;

import progress.ProgressTracker;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.WeakHashMap;

public final class ActivityCallbackHandler implements OnUserEarnedRewardListener, LoaderFactory, AssetFetcherProvider, ByteConverter, UriFetcherProvider, ResultListener, InsetsListener, ActionCallback, FilterGroup, Continuation, DrawableProvider, DownloadJob {
    // selects which of the callback roles this instance plays
    public int type;
    /**
     * The object each role casts and acts on, so its runtime type must match the role that type
     * selects.
     */
    public final Object target;

    /**
     * The default role uses an empty HashMap as its target.
     */
    public ActivityCallbackHandler() {
        this.type = 3;
        this.target = new HashMap();
    }

    public ActivityCallbackHandler(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 9);
    }

    public ActivityCallbackHandler(com.onesignal.k_2 source) {
        this.type = 14;
        this.target = source;
    }

    public ActivityCallbackHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Drawable getLoadingDrawable(Context context) {
        return ColorResolver.getDrawable(context, 2131230818);
    }

    public final boolean matchesSecondary(ListItem first, ListItem second) {
        return ((ItemComparator) this.target).matchesSecondary(first, second);
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildAssetFetcher(AssetManager manager, String path) {
        return new com.bumptech.glide.load.data.k_2(manager, path, 0);
    }

    // a frame size of 0 applies the given width and height as a custom size
    public final void applyFrameSize(int frameSize, int viewWidth, int viewHeight) {
        // A non-zero size goes to the view model. Zero writes the given width and height into the
        // current template, with sizePreset 0, and clears the view model's visible flag. With no
        // template loaded, nothing changes.
        if (frameSize != 0) {
            ((EditToolbarClickListener) this.target).activity.viewModel.setFrameSize(frameSize);
        } else {
            EditorViewModel editorViewModel = ((EditToolbarClickListener) this.target).activity.viewModel;
            Template template = editorViewModel.document;
            if (template != null) {
                template.sizePreset = 0;
                template.width = viewWidth;
                template.height = viewHeight;
                editorViewModel.visible = false;
            }
        }
        ((EditToolbarClickListener) this.target).activity.animationSurface.redraw();
    }

    /** The size chosen in the size list (another name of applyFrameSize). */
    public final void onSizeSelected(int frameSize, int viewWidth, int viewHeight) {
        applyFrameSize(frameSize, viewWidth, viewHeight);
    }

    /** The size typed in the custom size dialog (another name of applyFrameSize). */
    public final void updatePanelVisibility(int frameSize, int viewWidth, int viewHeight) {
        applyFrameSize(frameSize, viewWidth, viewHeight);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((EditCustomActivity) this.target).rewardLayout.setVisibility(8);
        ((EditCustomActivity) this.target).is_watermark_removed = true;
        // Calendar field 5 is DAY_OF_MONTH, so the day the reward was earned is stored under
        // "dayofmonth". commit writes it before the method returns.
        int i = Calendar.getInstance().get(5);
        ((EditCustomActivity) this.target).editorr.putInt("dayofmonth", i);
        ((EditCustomActivity) this.target).editorr.commit();
    }

    @Override
    public final Drawable getErrorDrawable(Context context) {
        return new PlaceholderDrawable(context.getResources());
    }

    public ActivityCallbackHandler(ArchiveModel archiveModel) throws ArchiveException {
        this.type = 21;
        if (archiveModel == null) {
            throw new ArchiveException("ZipModel is null");
        }
        this.target = archiveModel;
    }

    @Override
    public final Object convert(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
        // The target must be a ContentResolver for this role.
        return new com.bumptech.glide.load.data.a_2(1, (ContentResolver) this.target, uri);
    }

    @Override
    public final DataLoader build(LoaderRegistry multiFactory) {
        // Type 4 reads assets through the AssetManager target. Every other type builds a URI-based
        // loader that calls back into this object for its fetchers.
        switch (this.type) {
            case 4:
                return new AssetStreamLoader((AssetManager) this.target, this);
            default:
                return new UriStreamLoader(this);
        }
    }

    public final boolean matchesPrimary(ListItem first, ListItem second) {
        return ((ItemComparator) this.target).matchesPrimary(first, second);
    }

    @Override
    public final WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        appBarLayout.getClass();
        WeakHashMap weakHashMap = ViewCompatState.viewCache;
        // Insets are kept only when the bar fits system windows; otherwise null is stored, which
        // counts as a change if insets were held before.
        WindowInsetsHolder newInsets = ViewCompatHelper.getFitsSystemWindows(appBarLayout) ? insets : null;
        if (!ObjectsHelper.equal(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets;
            // Drawing stays on only while there is a status bar foreground and a positive top
            // inset to paint it over.
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unchanged, so other views still receive them.
        return insets;
    }

    @Override
    public final Object then(Task task) throws IOException {
        // getResult rethrows an IOException raised by the task itself. The bundle is then read in
        // order: registration_id, then unregistered, then error.
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle != null) {
            String string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String string2 = bundle.getString("error");
                    // An error of "RST" becomes INSTANCE_ID_RESET, and any other error text is
                    // thrown as is. A bundle holding none of the three keys is logged and treated
                    // as SERVICE_NOT_AVAILABLE.
                    if ("RST".equals(string2)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string2 != null) {
                        throw new IOException(string2);
                    } else {
                        String valueOf = String.valueOf(bundle);
                        // 21 is the length of "Unexpected response: ", so the builder is sized for
                        // the whole message.
                        StringBuilder sb = new StringBuilder(valueOf.length() + 21);
                        sb.append("Unexpected response: ");
                        sb.append(valueOf);
                        Log.w("FirebaseInstanceId", sb.toString(), new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            return string;
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public final String toString() {
        // Type 7 adds the hosted fragment to the default text. Type 17 returns the target itself,
        // which must be a String.
        switch (this.type) {
            case 7:
                return super.toString() + "{fragment=" + ((HostedFragment) this.target) + "}";
            case 17:
                return (String) this.target;
            default:
                return super.toString();
        }
    }

    /**
     * Creates the folders above an entry's destination file. outputPath must be non-empty, and it
     * is joined to the entry name with no separator added, so it must already end with one.
     */
    public static void ensureParentDirectory(EntryHeader fileHeader, String outputPath) throws ArchiveException {
        if (!Preconditions.isNotEmpty(outputPath)) {
            throw new ArchiveException("Cannot check output directory structure...one of the parameters was null");
        }
        String fileName = fileHeader.fileName;
        if (Preconditions.isNotEmpty(null)) {
            fileName = null;
        }
        if (Preconditions.isNotEmpty(fileName)) {
            // For example, "out/" plus "a/b.txt" gives a parent of "out/a", which is created along
            // with any missing ancestors.
            String filePath = new StringBuffer(String.valueOf(outputPath)).append(fileName).toString();
            try {
                String fileDir = new File(filePath).getParent();
                File file = new File(fileDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                throw new ArchiveException(e);
            }
        }
    }

    /**
     * Canonical paths resolve ".." segments and links, so an entry such as "../x" under
     * "/data/out" resolves to "/data/x" and is rejected. Comparing against base plus a separator
     * stops "/data/outside" from passing as if it were inside "/data/out".
     */
    private static void checkInsideOutput(String outputPath, String fileName) throws ArchiveException {
        try {
            String base = new File(outputPath).getCanonicalPath();
            String target = new File(outputPath + fileName).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            if (!target.equals(base) && !target.startsWith(prefix)) {
                throw new ArchiveException("Entry is outside of the target directory: " + fileName);
            }
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }

    /**
     * Entries are processed in list order, and the first failure stops the loop. Files already
     * written stay on disk. A null entry throws without calling progress.onError, while any other
     * failure reports onError first.
     */
    public final void extractEntries(ArrayList inputList, ProgressTracker progress, String outputPath) throws ArchiveException {
        int i = 0;
        while (i < inputList.size()) {
            EntryHeader entryHeader = (EntryHeader) inputList.get(i);
            if (entryHeader != null) {
                try {
                    progress.getClass();
                    String separator = ArchivePaths.SEPARATOR;
                    String path;
                    // The path is made to end with the archive separator, because every later step
                    // joins it directly to the entry name.
                    if (!outputPath.endsWith(separator)) {
                        path = new StringBuffer(outputPath).append(separator).toString();
                    } else {
                        path = outputPath;
                    }
                    String entryName = entryHeader.fileName;
                    if (Preconditions.isNotEmpty(entryName)) {
                        // The containment check runs before any folder or file is created for the
                        // entry.
                        checkInsideOutput(path, entryName);
                    }
                    // file entries are extracted, directory entries are only created
                    if (!entryHeader.isDirectory) {
                        ensureParentDirectory(entryHeader, path);
                        FileExtractor extractor = new FileExtractor((ArchiveModel) this.target, entryHeader);
                        try {
                            extractor.extract(progress, path);
                        } catch (Exception e) {
                            throw new ArchiveException(e);
                        }
                    } else {
                        try {
                            String fileName = entryHeader.fileName;
                            if (Preconditions.isNotEmpty(fileName)) {
                                String dirPath = new StringBuffer(String.valueOf(path)).append(fileName).toString();
                                File outDir = new File(dirPath);
                                if (!outDir.exists()) {
                                    outDir.mkdirs();
                                }
                            }
                        } catch (Exception e) {
                            throw new ArchiveException(e);
                        }
                    }
                    // The index moves on only after the entry succeeds, since every failure leaves
                    // the loop by throwing.
                    i++;
                } catch (ArchiveException e) {
                    // Archive exceptions are rethrown as they are, while anything else is wrapped
                    // in an ArchiveException.
                    progress.onError();
                    throw e;
                } catch (Exception e2) {
                    progress.onError();
                    throw new ArchiveException(e2);
                }
            } else {
                throw new ArchiveException("fileHeader is null");
            }
        }
    }
}
