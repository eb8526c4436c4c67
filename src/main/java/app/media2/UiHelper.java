/*
 * A multi-role helper: the int type chosen at construction decides what the untyped target field
 * holds and so which of its interface methods work, each casting target to the type its role
 * needs. Roles include a loader factory over a MediaAdapter or Resources, zoom and crop control
 * for a UCropActivity, a hasher or Engine factory, a ByteBuffer converter, a rope flattener over a
 * ByteSequence stack, and a builder that fills a DialogConfig and then creates a dialog from it.
 * Calling a method that does not match the constructed role fails with ClassCastException.
 */
package app.media2;

import app.media.MediaAdapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.async.PathUtils;

import bytestrings.ByteSequence;
import app.valsalix.LazyStringValue;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import compat.Colors;

import crop.CropActions;

import dialogs.DialogButton;
import dialogs.DialogConfig;
import dialogs.ThemedDialog;

import engines.Engine;
import engines.EngineCache;
import engines.EngineJobs;

import enums.Ordinals;

import executors.TaskExecutor;

import factories.ObjectFactory;

import fetchers.AdapterLoader;

import hashing.DigestHasher;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

import loading.ByteConverter;
import loading.DataLoader;
import loading.LoaderFactory;
import loading.LoaderRegistry;
import loading.MediaLoader;
import loading.ResourceLoader;
import loading.UriOpener;
import loading.WrappingLoader;

import image.loader.BitmapCache;

import pools.Pool;

import suppliers.ValueSupplier;

import v4.ZoomListener;

import app.ui.legacy.Disposable;
import widgets.WheelListener;

public final class UiHelper implements WheelListener, CropActions, ByteConverter, LoaderFactory, UriOpener, ValueSupplier, ObjectFactory, ZoomListener {
    public static UiHelper instance;
    public int type;
    /**
     * Holds the role's object: a MediaAdapter, Stack, Bundle, DialogConfig or BitmapCache built
     * here, or whatever the (Object, int) constructor is given.
     */
    public Object target;

    public UiHelper() {
        // The no-argument form selects type 19, an empty ByteSequence stack for pushRope.
        this(19);
    }

    // The type selects which role this helper plays and what target holds.
    public UiHelper(int type) {
        this.type = type;
        // Type 8 gets a MediaAdapter built from 0, type 16 an empty Bundle, type 19 a new stack,
        // and every other type a MediaAdapter that is given this helper.
        if (type != 8) {
            if (type != 16) {
                if (type != 19) {
                    this.target = new MediaAdapter(this, 11);
                } else {
                    this.target = new Stack<ByteSequence>();
                }
            } else {
                this.target = new Bundle();
            }
        } else {
            this.target = new MediaAdapter(0);
        }
    }

    public UiHelper(Context context, int type) {
        this.type = type;
        // Any type other than 15 starts a DialogConfig with the defaults below, which the dialog
        // setters later override.
        if (type != 15) {
            DialogConfig config = new DialogConfig();
            config.context = context;
            config.dimColor = Color.parseColor("#B3000000");
            config.backgroundColor = Color.parseColor("#FFFFFF");
            config.cornerRadius = -1.0f;
            config.padding = -1;
            config.icon = -1;
            config.theme = 2131886320;
            config.gravity = 3;
            config.titleColor = -1;
            config.messageColor = -1;
            config.layoutId = 2;
            config.anchorViewId = -1;
            config.customViewId = -1;
            config.buttons = new ArrayList<>();
            config.cancelable = true;
            config.autoDismissDelay = -1L;
            this.target = config;
            return;
        }

        // Type 15 instead sizes a BitmapCache from the heap: maxMemory in kilobytes divided by an
        // integer resource, so a 262144 KB heap over a resource value of 8 gives 32768; a resource
        // value of 0 would throw ArithmeticException.
        int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        this.target = new BitmapCache(maxMemoryKb / context.getResources().getInteger(2131427330));
    }

    public UiHelper(SwipeDismissBehavior<?> swipeDismissBehavior) {
        // Type 13 only configures the behavior and leaves target null; getClass() makes a null
        // behavior fail at once.
        this.type = 13;
        swipeDismissBehavior.getClass();
        // Both fractions are clamped into 0 to 1 before being stored, so 0.1 and 0.6 go in
        // unchanged.
        swipeDismissBehavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.d = 0;
    }

    public UiHelper(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public DataLoader buildLoader(LoaderRegistry multiModelLoaderFactory) {
        // Type 5 wraps the adapter in a MediaLoader, 6 pairs the Resources with the registry's
        // Uri-to-InputStream loader, 7 wraps this helper, and every other type reads target as a
        // MediaAdapter.
        switch (type) {
            case 5:
                return new MediaLoader((MediaAdapter) target, 1);
            case 6:
                return new ResourceLoader((Resources) target, multiModelLoaderFactory.build(Uri.class, InputStream.class));
            case 7:
                return new WrappingLoader(this);
            default:
                return new AdapterLoader((MediaAdapter) target);
        }
    }

    @Override
    public void onZoom(float scale) {
        if (scale > 0) {
            // The step is the wheel delta times (max - min) / 15000, so with scales 1 to 5 a delta
            // of 1500 adds 0.4 to the current scale.
            float newScale = ((UCropActivity) target).z.getCurrentScale() + (scale * ((((UCropActivity) target).z.getMaxScale() - ((UCropActivity) target).z.getMinScale()) / 15000.0f));
            GestureCropImageView gestureCropImageView = ((UCropActivity) target).z;
            float focalX = gestureCropImageView.C.centerX();
            float focalY = gestureCropImageView.C.centerY();
            gestureCropImageView.i(newScale, focalX, focalY);
        } else {
            // Negative deltas pass the ratio of the new scale to the current one, and only while
            // the new scale is not below the view's minimum, so zooming out stops there.
            float newScale2 = ((UCropActivity) target).z.getCurrentScale() + (scale * ((((UCropActivity) target).z.getMaxScale() - ((UCropActivity) target).z.getMinScale()) / 15000.0f));
            GestureCropImageView gestureCropImageView2 = ((UCropActivity) target).z;
            float focalX2 = gestureCropImageView2.C.centerX();
            float focalY2 = gestureCropImageView2.C.centerY();
            if (newScale2 >= gestureCropImageView2.getMinScale()) {
                gestureCropImageView2.h(newScale2 / gestureCropImageView2.getCurrentScale(), focalX2, focalY2);
            }
        }
    }

    @Override
    public void resetCrop() {
        ((UCropActivity) target).z.f();
    }

    @Override
    public void wrapImageToCropBounds() {
        ((UCropActivity) target).z.setImageToWrapCropBounds(true);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 openUriFetcher(Uri uri) {
        // Here target must be the ContentResolver that the fetcher reads the uri through.
        return new com.bumptech.glide.load.data.a_2(0, (ContentResolver) this.target, uri);
    }

    @Override
    public Object createHasher() {
        // Type 2 builds an Engine from the executors, caches, job factory and pool held by the
        // Disposable in target; every other type returns a SHA-256 DigestHasher, rethrowing a
        // missing algorithm unchecked.
        switch (type) {
            case 2:
                Disposable disposable = (Disposable) target;
                return new Engine((TaskExecutor) disposable.diskCachePool, (TaskExecutor) disposable.sourcePool, (TaskExecutor) disposable.unlimitedPool, (TaskExecutor) disposable.animationPool, (EngineCache) disposable.engineCache, (EngineJobs) disposable.jobFactory, (Pool) disposable.pool);
            default:
                try {
                    return new DigestHasher(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public Object wrapBytes(byte[] bytes) {
        // The array is wrapped, not copied, so later changes to it show through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    // Pushes the leaves onto the stack, merging entries that are shorter than the length limits.
    @SuppressWarnings("unchecked")
    public void pushRope(ByteSequence byteString) {
        ByteSequence ropeByteString;
        if (byteString.isLeaf()) {
            Stack<ByteSequence> stack = (Stack<ByteSequence>) this.target;
            int size = byteString.size();
            int[] lengths = LazyStringValue.lengths;
            // binarySearch finds the leaf's size band in LazyStringValue.lengths; a miss becomes
            // the largest entry not above the size. With lengths [1, 2, 3, 5, 8] and size 4 it
            // returns -4, so index is 2, minLength 3 and nextLength 5.
            int index = Arrays.binarySearch(lengths, size);
            if (index < 0) {
                index = (-(index + 1)) - 1;
            }
            int nextLength = lengths[index + 1];
            // An empty stack, or a top already at least the next length, takes the leaf as it is.
            if (stack.isEmpty() || stack.peek().size() >= nextLength) {
                stack.push(byteString);
                return;
            }
            int minLength = lengths[index];

            // Otherwise short entries are popped and joined right to left until the top reaches
            // minLength, then the leaf is appended to that prefix.
            ByteSequence popped = stack.pop();
            while (true) {
                if (stack.isEmpty()) {
                    ropeByteString = popped;
                    break;
                }

                if (stack.peek().size() >= minLength) {
                    ropeByteString = popped;
                    break;
                } else {
                    popped = new LazyStringValue(stack.pop(), popped);
                }
            }

            LazyStringValue merged = new LazyStringValue(ropeByteString, byteString);
            // The merged rope keeps absorbing tops shorter than the next length above its own
            // total, so it is pushed only under an entry at least that long.
            while (!stack.isEmpty()) {
                int[] limits = LazyStringValue.lengths;
                int limitIndex = Arrays.binarySearch(limits, merged.totalLength);
                if (limitIndex < 0) {
                    limitIndex = (-(limitIndex + 1)) - 1;
                }
                int limit = limits[limitIndex + 1];
                if (stack.peek().size() >= limit) {
                    stack.push(merged);
                    return;
                }
                merged = new LazyStringValue(stack.pop(), merged);
            }
            stack.push(merged);
            return;
        }
        // Non-leaf inputs must be LazyStringValue ropes; any other ByteSequence type is refused.
        if (!(byteString instanceof LazyStringValue)) {
            String typeName = String.valueOf(byteString.getClass());
            throw new IllegalArgumentException(PathUtils.concat(new StringBuilder(typeName.length() + 49), "Has a new type of ByteString been created? Found ", typeName));
        }
        LazyStringValue rope = (LazyStringValue) byteString;
        // Left before right keeps the rope's byte order on the stack.
        pushRope(rope.left);
        pushRope(rope.right);
    }

    public void addButton(String text, int color, DialogInterface.OnClickListener onClickListener) {
        Context context = ((DialogConfig) target).context;
        DialogButton buttonImpl = new DialogButton();
        buttonImpl.style = 4;
        buttonImpl.icon = -1;
        buttonImpl.text = text;
        buttonImpl.color = -1;
        // The color argument goes to textColor; the parameter is then reused for the icon id and
        // for the button color.
        buttonImpl.textColor = color;
        // Ordinals.ordinal is called with a fixed argument, so the same branch runs on every call,
        // once for the icon and once for the color.
        switch (Ordinals.ordinal(3)) {
            case 0:
                color = 2131230918;
                break;
            case 1:
                color = 2131230919;
                break;
            case 2:
                color = 2131230920;
                break;
            default:
                color = 0;
                break;
        }

        buttonImpl.icon = color;
        buttonImpl.style = 4;
        buttonImpl.listener = onClickListener;
        switch (Ordinals.ordinal(3)) {
            case 0:
                color = Colors.getColor(context, 2131099707);
                break;
            case 1:
                color = Colors.getColor(context, 2131099705);
                break;
            case 2:
                color = Colors.getColor(context, 2131099705);
                break;
            default:
                color = -1;
                break;
        }
        buttonImpl.color = color;
        ((DialogConfig) target).buttons.add(buttonImpl);
    }

    public ThemedDialog createDialog() {
        ThemedDialog dialog;
        // A theme of 0 falls back to a fixed theme id, the same id the Context constructor sets by
        // default.
        if (((DialogConfig) target).theme == 0) {
            Context context = ((DialogConfig) target).context;
            dialog = new ThemedDialog(context, 2131886320);
        }
        else {
            Object obj = target;
            Context context2 = ((DialogConfig) obj).context;
            int theme = ((DialogConfig) obj).theme;
            dialog = new ThemedDialog(context2, theme);
        }

        dialog.setOnDismissListener(((DialogConfig) target).onDismissListener);
        // The dialog holds the config object itself, so setters called afterwards still change
        // what it holds.
        dialog.config = (DialogConfig) target;
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        ((DialogConfig) target).onDismissListener = listener;
    }

    public void disableCancel() {
        ((DialogConfig) target).cancelable = false;
    }

    public void setLayoutId(int layoutId) {
        ((DialogConfig) target).layoutId = layoutId;
    }

    public void setCustomView(View view) {
        DialogConfig config = (DialogConfig) target;
        // Setting a view resets its id to -1, so a view and an id are not both set; setAnchorView
        // follows the same rule.
        config.customView = view;
        config.customViewId = -1;
    }

    public void setAnchorView(View view) {
        DialogConfig config = (DialogConfig) target;
        config.anchorView = view;
        config.anchorViewId = -1;
    }

    public void setTitle(String charSequence) {
        ((DialogConfig) target).title = charSequence;
    }

    public void setMessage(String charSequence) {
        ((DialogConfig) target).message = charSequence;
    }

    public void show2() {
        // Each call builds and shows a new dialog from the current config.
        createDialog().show();
    }
}
