/*
 * Groups many unrelated roles behind one class. These include bitmap pooling keyed by width,
 * height and config, reference-counted write locks per key, hashed cache keys kept in an LRU map,
 * a registry of resource classes by bucket, and JSON service callbacks. Others pair stream and
 * descriptor fetching, or help with view insets, text input and image picking. Each constructor
 * fixes the type and fills first and second, and each method casts those fields to the classes its
 * role expects, so calling a method on an instance built for another role can fail with a
 * ClassCastException. The Context constructor sets the static appContext that the image-cache
 * constructor then reads, and getInstance keeps one shared loader.
 */
package app.resource;

import adapter.CallbackAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.ParcelFileDescriptor;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;
import androidx.work.o_2;

import app.async.PathUtils;
import app.colorpicker.ValueListener;
import app.model.ImagePickerConfig;
import app.template.ElementData;
import app.template.Template;
import app.template.TemplateElement;
import app.ui.legacy.ImageMemoryCache;

import brivador.textonvideo.animated.animatedtext.imagepicker.ui.imagepicker.ImagePickerActivity;

import bitmapres.BitmapResource;

import bytes.Buffer;
import bytes.ByteOptions;
import bytes.ByteString;

import cacheutil.LruCache;
import cacheutil.Util;

import callback.Callback;
import callback.StringCallback;

import diskcache.DigestHolder;
import diskcache.WriteLock;

import dispatch.RequestHandler;
import dispatch.RequestSpec;

import drawable.DrawableResource;

import edit.EditTextHelper;

import encoding.CacheKey;
import encoding.EncodeOptions;
import encoding.ResourceEncoder;

import exec.ExecutorHolder;

import factory.PoolFactory;

import fetch.DataFetcher;

import gallery.ImageAdapter;

import app.dispatch.Dispatcher;

import http.JsonClient;

import insets.InsetsCompat;
import insets.InsetsListener;
import insets.ViewInsets;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonEscapes;

import legacykey.LegacyCacheKey;

import legacylock.LegacyWriteLock;
import legacylock.WriteLockPool;

import legacypool.AttributeKey;
import legacypool.LegacyKeyPool;
import legacypool.LegacyPoolStrategy;
import legacypool.LegacyPoolable;

import legacyutil.LegacyUtil;

import loading.FontRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import picker.PickListener;

import pickerhost.PickerHost;

import pickerui.PickerPresenter;
import pickerui.PickerView;

import pool.ArrayPool;
import pool.BitmapPool;
import pool.KeyPool;
import pool.PoolStrategy;
import pool.Poolable;
import pool.SizeKey;

import pools.Pool;
import pools.SynchronizedPool;

import poolutil.FactoryPools;

import provider.Provider;
import provider.ProviderFactory;
import provider.Providers;

import queue.RequestQueue;

import registry.ResourceEntry;

import res.Styleable;

import reset.Resetter;

import service.ArrayListener;
import service.ObjectListener;

import setup.Preconditions;

import streams.StreamAndDescriptor;

import text.PermissionHelper;

/**
 * Multi-purpose holder whose behaviour is selected by {@link #type}; {@link #first} and
 * {@link #second} hold the state used by the selected behaviour.
 */
public final class BitmapCache implements InsetsListener, DataFetcher, LegacyPoolStrategy, ProviderFactory, PickListener, RequestHandler, ObjectListener, ArrayListener, ValueListener, PoolStrategy, ResourceEncoder {
    /**
     * Shared across instances. It is written by the Context constructor for types other than 15
     * and 22, and read by the BitmapCache(BitmapCache) constructor to build its memory cache, so
     * it must be set before that constructor runs.
     */
    public static Context appContext;
    /**
     * Built lazily by getInstance with type 0 and reused afterwards.
     */
    public static BitmapCache instance;
    /** The image loader's memory cache, set by the Context constructor; the editor empties it when it closes. */
    public ImageMemoryCache lruCache;
    /**
     * Fixed per instance; every switch in the class branches on it, and first and second hold
     * whatever that branch expects.
     */
    public final int type;
    /**
     * Public and mutable: select and getCacheDirectory fill second or first on first use, and the
     * Context constructor replaces both while it runs.
     */
    public Object first;
    public Object second;

    /**
     * The type decides what first and second hold. 7 and 25 get a map plus a write-lock pool, 29 a
     * list plus a map, 23 two maps, 24 a key pool plus a Dispatcher map, 26 an LRU cache plus a pooled executor
     * holder. Every other type gets the legacy key pool plus a Dispatcher map.
     */
    public BitmapCache(int type) {
        this.type = type;
        // Type 7 skips to the map and lock-pool setup at the bottom. Type 29 skips the switch and
        // lands on the list and map setup, since every switch case returns.
        if (type != 7) {
            if (type != 29) {
                switch (type) {
                    case 23:
                        this.first = new HashMap<>();
                        this.second = new HashMap<>();
                        return;
                    case 24:
                        this.first = new KeyPool(0);
                        this.second = new Dispatcher(21);
                        return;
                    case 25:
                        this.first = new HashMap<>();
                        this.second = new WriteLockPool(2);
                        return;
                    case 26: {
                        this.first = new LruCache(1000L);
                        // The pool built here is what calculateHexKey later acquires DigestHolder
                        // objects from through second; the factory is given this instance.
                        PoolFactory factory = new PoolFactory(this, 3);
                        SynchronizedPool pool = new SynchronizedPool(10);
                        Resetter resetter = FactoryPools.DEFAULT_RESETTER;
                        this.second = new ExecutorHolder(pool, factory, resetter, 28);
                        return;
                    }
                    default:
                        this.first = new LegacyKeyPool(0);
                        this.second = new Dispatcher(7);
                        return;
                }
            }
            // Reached only for type 29: the list keeps bucket names in the order listFor first
            // sees them, and the map holds each bucket's entries.
            this.first = new ArrayList<>();
            this.second = new HashMap<>();
            return;
        }
        this.first = new HashMap<>();
        this.second = new WriteLockPool(0);
    }

    /**
     * Turns each name into its quoted, escaped JSON form and keeps the names and those encodings
     * together in a type 21 instance. For id, the buffer holds the name with both quotes; the
     * leading quote is read off, and the stored bytes are id followed by the closing quote. One
     * buffer is reused for all names; readByteArray drains it fully each pass, so no bytes carry
     * over to the next name.
     */
    public static BitmapCache fromStrings(String... strings) {
        try {
            if (false) {
                throw (IOException) null;
            }
            ByteString[] byteStrings = new ByteString[strings.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < strings.length; i++) {
                String str = strings[i];
                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
                // each name is written as a quoted, escaped JSON string
                buffer.writeByte(34);
                int length = str.length();
                // last marks where the pending run of unescaped characters begins. That run is
                // copied in one write each time an escape is needed, and once more for the tail
                // after the loop.
                int last = 0;
                for (int j = 0; j < length; j++) {
                    char c = str.charAt(j);
                    String replacement;
                    // ASCII characters are looked up in the replacement table, where a null entry
                    // means the character is copied as is. U+2028 and U+2029 are escaped by hand,
                    // and every other non-ASCII character passes through unchanged. For a, U+2028,
                    // b: j = 1 writes a, then the escape, and sets last to 2; the tail write after
                    // the loop adds b.
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (c != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < j) {
                        buffer.writeUtf8(last, j, str);
                    }
                    buffer.writeUtf8(0, replacement.length(), replacement);
                    last = j + 1;
                }
                if (last < length) {
                    buffer.writeUtf8(last, length, str);
                }
                buffer.writeByte(34);
                // drop the leading quote
                buffer.readByte();
                Object empty = ByteString.EMPTY;
                byte[] bytes;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    bytes = buffer.readByteArray(buffer.size);
                } catch (EOFException e) {
                    throw new AssertionError(e);
                }
                byteStrings[i] = new ByteString(bytes);
            }
            // The names are copied so later changes to the caller's array don't alter the stored
            // names.
            String[] copy = (String[]) strings.clone();
            ByteOptions options = ByteOptions.of(byteStrings);
            return new BitmapCache(21, copy, options);
        } catch (IOException e2) {
            throw new AssertionError(e2);
        }
    }

    /**
     * Both describe helpers share one body; logSize and logBitmap pick describeBitmap for type 6
     * and describeBitmapConfig for the others.
     */
    public static String describeBitmap(int w, int h, Bitmap.Config config) {
        return PathUtils.startBuilder("[", w, "x", h, "], ").append(config).toString();
    }

    public static String describeBitmapConfig(int w, int h, Bitmap.Config config) {
        return PathUtils.startBuilder("[", w, "x", h, "], ").append(config).toString();
    }

    /**
     * With no ArrayPool in second, a fresh array of exactly i bytes is made; otherwise the pool
     * supplies one for that size.
     */
    public final byte[] newByteArray(int i) {
        if (((ArrayPool) this.second) == null) {
            return new byte[i];
        }
        return ((byte[]) ((ArrayPool) this.second).get(i, byte[].class));
    }

    /**
     * A null connection yields null, and the getClass call only forces a NullPointerException when
     * no helper is set. Otherwise the helper's impl wraps the connection.
     */
    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EditTextHelper helper = (EditTextHelper) this.second;
        if (inputConnection == null) {
            helper.getClass();
            return null;
        }
        return ((PermissionHelper) helper.impl).createInputConnection(inputConnection, editorInfo);
    }

    /**
     * Releases one hold on the lock for key, for instances whose first maps keys to locks and
     * whose second is a WriteLockPool, as types 7 and 25 are built. The count changes under this
     * instance's monitor: going from 2 to 1 leaves the lock mapped, while going from 1 to 0
     * removes it and returns it to the pool. A missing lock, or a count already at zero, throws
     * IllegalArgumentException.
     */
    public final void releaseLegacyLock(LegacyCacheKey key) {
        LegacyWriteLock writeLock;
        synchronized (this) {
            writeLock = (LegacyWriteLock) ((Map) this.first).get(key);
            if (writeLock == null || writeLock.interestedThreads <= 0) {
                throw new IllegalArgumentException(new StringBuilder("Cannot release a lock that is not held, key: ")
                        .append(key).append(", interestedThreads: ").append(writeLock == null ? 0 : writeLock.interestedThreads).toString());
            }
            int remaining = writeLock.interestedThreads - 1;
            writeLock.interestedThreads = remaining;
            if (remaining == 0) {
                LegacyWriteLock removed = (LegacyWriteLock) ((Map) this.first).remove(key);
                // The removed entry must be the same lock that was just decremented; anything else
                // means the map changed under that key, and an exception is thrown instead of
                // recycling.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", key: " + key);
                }
                ((WriteLockPool) this.second).recycleLegacy(removed);
            }
        }
        // Unlocking happens after the monitor is left, on the lock captured inside it, so it still
        // runs when that lock was just removed and recycled.
        writeLock.lock.unlock();
    }

    /**
     * String-keyed counterpart of releaseLegacyLock, using WriteLock and recycle. A key with no
     * lock fails the argument check, and a count below 1 throws IllegalStateException; the count
     * and map updates follow the same pattern.
     */
    public final void releaseLock(String str) {
        WriteLock writeLock;
        synchronized (this) {
            Object found = ((Map) this.first).get(str);
            com.bumptech.glide.d_2.e(found, "Argument must not be null");
            writeLock = (WriteLock) found;
            int i = writeLock.interestedThreads;
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + writeLock.interestedThreads);
            }
            writeLock.interestedThreads = i - 1;
            if (writeLock.interestedThreads == 0) {
                WriteLock removed = (WriteLock) ((Map) this.first).remove(str);
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + str);
                }
                ((WriteLockPool) this.second).recycle(removed);
            }
        }
        writeLock.lock.unlock();
    }

    /**
     * Files the bitmap under a key made of its width, height and config, so bitmaps matching in
     * all three share a bucket. A key is taken from the pool's queue when one is waiting,
     * otherwise created, and all three fields are overwritten so a reused key keeps nothing from
     * its last use. Type 6 uses the legacy key pool, AttributeKey and addTypedEntry; other types
     * use KeyPool, SizeKey and addEntry.
     */
    @Override
    public final void put(Bitmap bitmap) {
        switch (this.type) {
            case 6: {
                LegacyKeyPool keyPool = (LegacyKeyPool) this.first;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap.Config config = bitmap.getConfig();
                LegacyPoolable poolable = (LegacyPoolable) keyPool.queue.poll();
                AttributeKey key = (AttributeKey) (poolable == null ? keyPool.create() : poolable);
                key.width = width;
                key.height = height;
                key.config = config;
                ((Dispatcher) this.second).addTypedEntry(key, bitmap);
                return;
            }
            default: {
                KeyPool keyPool = (KeyPool) this.first;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap.Config config = bitmap.getConfig();
                Poolable poolable = (Poolable) keyPool.queue.poll();
                SizeKey key = (SizeKey) (poolable == null ? keyPool.create() : poolable);
                key.width = width;
                key.height = height;
                key.config = config;
                ((Dispatcher) this.second).addEntry(key, bitmap);
                return;
            }
        }
    }

    /**
     * Builds a lookup key the same way put does and pops a bitmap stored under an equal width,
     * height and config; type 6 again takes the legacy path.
     */
    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        switch (this.type) {
            case 6: {
                LegacyKeyPool keyPool = (LegacyKeyPool) this.first;
                LegacyPoolable poolable = (LegacyPoolable) keyPool.queue.poll();
                AttributeKey key = (AttributeKey) (poolable == null ? keyPool.create() : poolable);
                key.width = width;
                key.height = height;
                key.config = config;
                return (Bitmap) ((Dispatcher) this.second).popFromTypedKey(key);
            }
            default: {
                KeyPool keyPool = (KeyPool) this.first;
                Poolable poolable = (Poolable) keyPool.queue.poll();
                SizeKey key = (SizeKey) (poolable == null ? keyPool.create() : poolable);
                key.width = width;
                key.height = height;
                key.config = config;
                return (Bitmap) ((Dispatcher) this.second).popFromKey(key);
            }
        }
    }

    /**
     * Type 5 serves a byte array and has nothing to release. Other types forward to the stream
     * fetcher in first and the descriptor fetcher in second, skipping whichever is null.
     */
    @Override
    public final void cleanup() {
        switch (this.type) {
            case 5:
                break;
            default:
                DataFetcher fetcher = (DataFetcher) this.first;
                if (fetcher != null) {
                    fetcher.cleanup();
                }
                DataFetcher fetcher2 = (DataFetcher) this.second;
                if (fetcher2 != null) {
                    fetcher2.cleanup();
                }
                break;
        }
    }

    /**
     * Same split as cleanup: type 5 does nothing, otherwise each non-null fetcher is cancelled.
     */
    @Override
    public final void cancel() {
        switch (this.type) {
            case 5:
                break;
            default:
                DataFetcher fetcher = (DataFetcher) this.first;
                if (fetcher != null) {
                    fetcher.cancel();
                }
                DataFetcher fetcher2 = (DataFetcher) this.second;
                if (fetcher2 != null) {
                    fetcher2.cancel();
                }
                break;
        }
    }

    /**
     * Both branches take the same value from the Dispatcher in second.
     */
    @Override
    public final Bitmap removeLast() {
        switch (this.type) {
            case 6:
                return (Bitmap) ((Dispatcher) this.second).pollValue();
            default:
                return (Bitmap) ((Dispatcher) this.second).pollValue();
        }
    }

    @Override
    public final String logSize(int i, int i2, Bitmap.Config config) {
        return this.type != 6 ? describeBitmapConfig(i, i2, config) : describeBitmap(i, i2, config);
    }

    @Override
    public final int getSize(Bitmap bitmap) {
        // Type 6 measures byte size with the legacy utility, other types with Util.
        return this.type != 6 ? Util.getBitmapByteSize(bitmap) : LegacyUtil.getBitmapByteSize(bitmap);
    }

    @Override
    public final String logBitmap(Bitmap bitmap) {
        return this.type != 6 ? describeBitmapConfig(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()) : describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Type 5 keeps its id string in second. Other types ask the first fetcher, falling back to the
     * second when first is null, and throw a NullPointerException when both are null.
     */
    @Override
    public final String getId() {
        switch (this.type) {
            case 5:
                return (String) this.second;
            default:
                DataFetcher fetcher = (DataFetcher) this.first;
                if (fetcher == null) {
                    fetcher = (DataFetcher) this.second;
                }
                return fetcher.getId();
        }
    }

    /**
     * first is the listener and second the JsonClient. Type 12 asks for a JSON object reported to
     * an ObjectListener; every other type asks for a JSON array reported to an ArrayListener.
     */
    @Override
    public final void handle(RequestSpec spec) {
        switch (this.type) {
            case 12:
                ((JsonClient) this.second).requestObject(spec, (ObjectListener) this.first);
                return;
            default:
                ((JsonClient) this.second).requestArray(spec, (ArrayListener) this.first);
                return;
        }
    }

    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        // The drawable must be a BitmapDrawable, else the cast throws. Its bitmap is wrapped with
        // the BitmapPool in first, and the writing is left to the encoder in second.
        DrawableResource drawableResource = (DrawableResource) obj;
        return ((ResourceEncoder) this.second).encode(new BitmapResource(((BitmapDrawable) drawableResource.get()).getBitmap(), (BitmapPool) this.first), file, options);
    }

    @Override
    public final void onArray(JSONArray result) {
        // Both branches pass the array's JSON text to the StringCallback in first; only type 17
        // logs it beforehand.
        switch (this.type) {
            case 17:
                Log.v("Palette Service", "data:" + result.toString());
                ((StringCallback) this.first).onSuccess(result.toString());
                return;
            default:
                ((StringCallback) this.first).onSuccess(result.toString());
                return;
        }
    }

    @Override
    public final InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        InsetsCompat result = ViewInsets.onApply(view, insets);
        if (result.impl.isConsumed()) {
            return result;
        }
        Rect previousInsets = (Rect) this.first;
        previousInsets.left = result.getLeft();
        previousInsets.top = result.getTop();
        previousInsets.right = result.getRight();
        previousInsets.bottom = result.getBottom();
        int childCount = ((ViewPager) this.second).getChildCount();
        for (int i = 0; i < childCount; i++) {
            InsetsCompat childInsets = ViewInsets.dispatch(((ViewPager) this.second).getChildAt(i), result);
            previousInsets.left = Math.min(childInsets.getLeft(), previousInsets.left);
            previousInsets.top = Math.min(childInsets.getTop(), previousInsets.top);
            previousInsets.right = Math.min(childInsets.getRight(), previousInsets.right);
            previousInsets.bottom = Math.min(childInsets.getBottom(), previousInsets.bottom);
        }
        return result.replace(previousInsets.left, previousInsets.top, previousInsets.right, previousInsets.bottom);
    }

    @Override
    public final int getEncodeStrategy(EncodeOptions options) {
        return ((ResourceEncoder) this.second).getEncodeStrategy(options);
    }

    @Override
    public final void onObject(JSONObject object) {
        // Type 14 parses the object into a Template, any other type into ElementData; after
        // logging the raw JSON, it hands the parsed value to the Callback in first.
        switch (this.type) {
            case 14: {
                Log.v("Design Service", "data:" + object.toString());
                Template template = new Template();
                template.parse(object);
                ((Callback) this.first).onSuccess(template);
                return;
            }
            default: {
                Log.v("Element Service", "data:" + object.toString());
                ElementData elementData = new ElementData();
                elementData.parse(object);
                ((Callback) this.first).onSuccess(elementData);
                return;
            }
        }
    }

    @Override
    public final Object loadData(int i) throws IOException {
        // Type 5 streams the bytes held in first. Other types try both sources, so one working
        // source is enough. A failed stream fetch is rethrown only when there is no descriptor
        // fetcher, and a failed descriptor fetch only when no stream was obtained. The returned
        // pair may hold null in either slot, or in both when neither fetcher is set.
        switch (this.type) {
            case 5:
                return new ByteArrayInputStream((byte[]) this.first);
            default: {
                DataFetcher streamFetcher = (DataFetcher) this.first;
                ParcelFileDescriptor fileDescriptor = null;
                InputStream stream;
                if (streamFetcher != null) {
                    try {
                        stream = (InputStream) streamFetcher.loadData(i);
                    } catch (Exception e) {
                        // Level 2 is Log.VERBOSE, so the failure is only logged when verbose
                        // logging is enabled for the tag.
                        if (Log.isLoggable("IVML", 2)) {
                            Log.v("IVML", "Exception fetching input stream, trying ParcelFileDescriptor", e);
                        }
                        if (((DataFetcher) this.second) == null) {
                            throw e;
                        }
                        stream = null;
                    }
                } else {
                    stream = null;
                }
                DataFetcher descriptorFetcher = (DataFetcher) this.second;
                if (descriptorFetcher != null) {
                    try {
                        fileDescriptor = (ParcelFileDescriptor) descriptorFetcher.loadData(i);
                    } catch (Exception e) {
                        if (Log.isLoggable("IVML", 2)) {
                            Log.v("IVML", "Exception fetching ParcelFileDescriptor", e);
                        }
                        if (stream == null) {
                            throw e;
                        }
                    }
                }
                return new StreamAndDescriptor(stream, fileDescriptor);
            }
        }
    }

    @Override
    public final void onValueChanged(int transparency) {
        ((TemplateElement) this.first).transparency = transparency;
    }

    @Override
    public final boolean onError(String error) {
        // Types 14 and 16 only log and return false. Type 17 also passes the error to the
        // StringCallback in first and returns false. Every other type does both under the
        // Templates tag and returns true.
        switch (this.type) {
            case 14:
                Log.v("Design Service", "error: " + error);
                return false;
            case 16:
                Log.v("Element Service", "error: " + error);
                return false;
            case 17:
                Log.v("Palette Service", "error: " + error);
                ((StringCallback) this.first).onFailure(error);
                return false;
            default:
                Log.v("Templates Service", "error: " + error);
                ((StringCallback) this.first).onFailure(error);
                return true;
        }
    }

    @Override
    public final Provider select(boolean skip, boolean enabled) {
        // Only a request that is not skipped and is enabled gets a real provider. The
        // CallbackAdapter is built from first on the first such call, stored in second and
        // returned again afterwards; other cases get Providers.NONE.
        if (!skip && enabled) {
            if (((Provider) this.second) == null) {
                this.second = new CallbackAdapter((o_2) this.first, 17);
            }
            return (Provider) this.second;
        }
        return Providers.NONE;
    }

    /**
     * Borrows a DigestHolder from the pool in second, feeds the key into its digest and turns the
     * digest bytes into hex. The finally block hands the holder back even if hashing throws.
     */
    public final String calculateHexKey(CacheKey key) {
        Object acquired = ((Pool) this.second).acquire();
        com.bumptech.glide.d_2.e(acquired, "Argument must not be null");
        DigestHolder holder = (DigestHolder) acquired;
        String hex;
        try {
            key.updateDigest(holder.digest);
            byte[] digestBytes = holder.digest.digest();
            char[] buffer = Util.HEX_BUFFER;
            // The hex buffer is static and shared, so it is filled and copied under its own lock.
            // new String copies the whole buffer, so the buffer's length sets the length of the
            // key.
            synchronized (buffer) {
                for (int i = 0; i < digestBytes.length; i++) {
                    byte b = digestBytes[i];
                    int index = i * 2;
                    char[] digits = Util.HEX_DIGITS;
                    // Each byte gives two characters, high nibble first. The mask keeps negative
                    // bytes in range: 0xf0 is -16 as a byte, and (-16 & 0xff) >>> 4 is 15. A byte
                    // of 0x3c gives digits 3 and 12.
                    buffer[index] = digits[(b & 0xff) >>> 4];
                    buffer[index + 1] = digits[b & 0xf];
                }
                hex = new String(buffer);
            }
        } finally {
            ((Pool) this.second).release(holder);
        }
        return hex;
    }

    @Override
    public final void onImagesPicked(ArrayList images) {
        // Without appendSelection, the picked images go back to the calling activity as the extra
        // ImagePickerImages with RESULT_OK (-1), and the picker closes. With it, images join the
        // adapter's selection only in multiple-selection mode, and the selection display is
        // refreshed either way.
        if (!((ImagePickerConfig) this.first).appendSelection) {
            Activity activity = (ImagePickerActivity) (PickerView) (PickerHost) ((PickerPresenter) this.second).view;
            activity.getClass();
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("ImagePickerImages", images);
            activity.setResult(-1, intent);
            activity.finish();
        } else {
            ImagePickerActivity imagePickerActivity = (ImagePickerActivity) (PickerView) (PickerHost) ((PickerPresenter) this.second).view;
            if (imagePickerActivity.recyclerHelper.isMultipleMode()) {
                ImageAdapter adapter = imagePickerActivity.recyclerHelper.imageAdapter;
                adapter.selectedImages.addAll(images);
                adapter.notifyChanged();
            }
            imagePickerActivity.invalidateSelection();
        }
    }

    public final File getCacheDirectory() {
        // The directory is worked out once from the Context in second and kept in first; later
        // calls return the cached File.
        if ((File) this.first == null) {
            this.first = new File(((Context) this.second).getCacheDir(), "volley");
        }
        return (File) this.first;
    }

    @Override
    public final String toString() {
        // Types 6 and 24 print their Dispatcher contents; others fall back to Object.toString.
        switch (this.type) {
            case 6:
                return "AttributeStrategy:\n  " + ((Dispatcher) this.second);
            case 24:
                return "AttributeStrategy:\n  " + ((Dispatcher) this.second);
            default:
                return super.toString();
        }
    }

    public final KeyListener getKeyListener(KeyListener keyListener) {
        // Number key listeners are returned unchanged; any other listener is wrapped by the
        // helper's impl.
        return !(keyListener instanceof NumberKeyListener) ? ((PermissionHelper) ((EditTextHelper) this.second).impl).wrapKeyListener(keyListener) : keyListener;
    }

    /**
     * Registers the bucket name once, in first-seen order, and returns the live entry list for it,
     * creating an empty one on first use. It is synchronized with getResourceClasses so the list
     * and map stay in step.
     */
    public final synchronized List listFor(String key) {
        if (!((List) this.first).contains(key)) {
            ((List) this.first).add(key);
        }
        List arrayList = (List) ((Map) this.second).get(key);
        if (arrayList == null) {
            arrayList = new ArrayList();
            ((Map) this.second).put(key, arrayList);
        }
        return arrayList;
    }

    /**
     * Walks buckets in registration order and collects, without duplicates, each resource class
     * whose entry accepts the given data class and fits under the requested resource class. An
     * entry from InputStream to Bitmap matches a query for FileInputStream and Object, and adds
     * Bitmap.
     */
    public final synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList<>();
        for (String bucket : (List<String>) this.first) {
            List entries = (List) ((Map) this.second).get(bucket);
            if (entries == null) {
                continue;
            }
            for (ResourceEntry entry : (List<ResourceEntry>) entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }

    public final String getSafeKey(CacheKey key) {
        String possibleKey;
        // Looks the key up in the LRU cache in first. On a miss, the hex key is computed outside
        // the cache lock, so hashing does not hold up other lookups. The value is then stored
        // either way; on a hit this just puts the same string again.
        synchronized (((LruCache) this.first)) {
            possibleKey = (String) ((LruCache) this.first).get(key);
        }
        if (possibleKey == null) {
            possibleKey = calculateHexKey(key);
        }
        synchronized (((LruCache) this.first)) {
            ((LruCache) this.first).put(key, possibleKey);
        }
        return possibleKey;
    }

    public final void loadFromAttributes(AttributeSet set, int defStyleAttr) {
        // Reads attribute index 14 of the TEXT_VIEW styleable, defaulting to true when it is
        // absent. It recycles the TypedArray in the finally block even on failure, then applies
        // the flag through the helper's impl.
        TypedArray array = ((EditText) this.first).getContext().obtainStyledAttributes(set, Styleable.TEXT_VIEW, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            array.recycle();
        }
        ((PermissionHelper) ((EditTextHelper) this.second).impl).setEnabled(enabled);
    }

    public BitmapCache(int i, int i2) {
        // Type 2 with two ints placed at fractions 0 and 1.
        this.type = 2;
        this.first = new int[]{i, i2};
        this.second = new float[]{0.0f, 1.0f};
    }

    public BitmapCache(int i, int i2, int i3) {
        // Type 2 with three ints at 0, 0.5 and 1, evenly spaced.
        this.type = 2;
        this.first = new int[]{i, i2, i3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    public BitmapCache(int type, Object first, Object second) {
        // Stores first and second in the order given, unlike the (Object, Object, int)
        // constructor, which swaps them.
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public BitmapCache(BitmapCache bitmapCache) {
        // Type 11 keeps the given cache in second and builds the memory cache in first from the
        // static appContext, which must already be set.
        this.type = 11;
        this.second = bitmapCache;
        this.first = new ImageMemoryCache(appContext);
    }

    /**
     * Type 15 builds a JSON client from the context, and type 22 keeps only the context. Any other
     * type overwrites the static appContext, puts a request queue from it in second and keeps the
     * memory cache of its image cache in lruCache.
     */
    public BitmapCache(Context context, int type) {
        this.type = type;
        if (type != 15) {
            if (type != 22) {
                // appContext is set before the image cache is built because that constructor reads
                // it; the image cache gets this instance as its second.
                appContext = context;
                BitmapCache imageCache = new BitmapCache(this);
                this.lruCache = (ImageMemoryCache) imageCache.first;
                // On a new object second starts null, so a request queue is made from the
                // application context; first then gets a FontRequest over that queue and the image
                // cache.
                if (((RequestQueue) this.second) == null) {
                    this.second = Preconditions.newRequestQueue(appContext.getApplicationContext());
                }
                this.first = new FontRequest((RequestQueue) this.second, imageCache);
                this.second = (RequestQueue) this.second;
                return;
            }
            this.second = context;
            this.first = null;
            return;
        }
        this.first = new JsonClient(context);
        this.second = context;
    }

    /** The app-wide image loader (request queue and memory cache), made on first use and then shared. */
    public static synchronized BitmapCache getInstance(Context context) {
        // Synchronized so concurrent first calls build one instance; the shared loader holds the
        // application context rather than the caller's.
        if (instance == null) {
            instance = new BitmapCache(context.getApplicationContext(), 0);
        }
        return instance;
    }

    public BitmapCache(EditText editText) {
        // Type 1: first is the EditText and second its helper, used by wrapInputConnection,
        // getKeyListener and loadFromAttributes.
        this.type = 1;
        this.first = editText;
        this.second = new EditTextHelper(editText);
    }

    public BitmapCache(ViewPager viewPager) {
        // Type 4: the Rect is scratch space reused by onApplyInsets.
        this.type = 4;
        this.second = viewPager;
        this.first = new Rect();
    }

    public BitmapCache(o_2 databaseInstance) {
        // Type 9: second stays null until select builds the adapter.
        this.type = 9;
        this.first = databaseInstance;
    }

    public BitmapCache(Object obj, Object obj2, int i) {
        // The first argument goes to second and the second argument to first.
        this.type = i;
        this.second = obj;
        this.first = obj2;
    }

    public BitmapCache(ArrayList<Integer> positions, ArrayList<Float> values) {
        // Type 2 from matching lists: values must have at least as many items as positions, else
        // get throws, and null items fail on unboxing.
        this.type = 2;
        int size = positions.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = positions.get(i).intValue();
            ((float[]) this.second)[i] = values.get(i).floatValue();
        }
    }
}
