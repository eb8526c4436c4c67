package app.dispatch;

import layout.LayoutOwner;
import layout.LayoutTarget;
import layout.RelativePadding;

import recycler.ListController;

import engine.CacheStrategy;
import engine.DataKey;
import engine.SourceLoader;

import pool.BitmapPool;
import pool.KeyEntry;
import pool.PoolKey;

import future.ResultFuture;

import loader.LoadData;
import loader.LoaderRegistry;

import insets.InsetsListener;
import insets.WindowInsetsData;

import stream.BufferedStream;
import stream.DecodeCallbacks;

import construct.ContainerFactory;
import construct.FailingAllocator;
import construct.InputStreamAllocator;
import construct.InstanceFactory;
import construct.StreamClassAllocator;
import construct.TypeUtils;
import construct.UnsafeAllocator;

import path.PathConsumer;

import contract.Component;

import query.Query;

import decode.Decoder;

import selection.SelectionListener;

import service.ArrayCallback;
import service.ObjectCallback;
import service.ServiceCallback;

import font.CallbackRunnable;
import font.FontResult;

import fontcallback.DownloadRequestFactory;

import task.StatusRunnable;

import collection.CacheMap;

import cache.CatchingStream;
import cache.ClassKey;

import animationSurface.GroupEntry;
import animationSurface.GroupKey;

import app.model.ItemGroup;

import source.DataOrigin;
import source.SourceKey;

import app.template.ElementData;

import callback.Callback;

import app.media2.UiHelper;

import wrapper.StreamSource;

import support.Resource;

import program.Program;

import app.async.PathUtils;

import access.AccessHelper;

import token.TypeInfo;

import drawable.DrawableDecoder;

import target.ImageTarget;

import allocation.ReflectiveConstructor;

import request.RequestContext;

import app.editor.Constants;
import app.editor.FontLoader;

import coordinatorLayout.Pair;
import coordinatorLayout.Pool;

import common.BaseState;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.B_2;
import androidx.lifecycle.C_2;
import androidx.work.r_2;
import androidx.work.t_2;
import androidx.work.u_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance plays one role, picked by kind, and the methods cast primary and secondary to the
 * types that role expects. Calling a method meant for another kind fails on those casts with
 * ClassCastException.
 */
public final class Dispatcher implements Query, u_2, Decoder, SelectionListener, LayoutTarget, ArrayCallback, com.bumptech.glide.load.data.d_2, DecodeCallbacks, PathConsumer, InsetsListener, InstanceFactory, Component {
    public Object primary;
    public Object secondary;
    // Selects the role this instance plays; the methods read primary and secondary accordingly.
    public int kind;
    public static Dispatcher instance;

    /**
     * Builds a kind 0 instance on first use, so it gets the default layout: a ConcurrentHashMap in
     * primary and an AtomicInteger in secondary.
     */
    public static Dispatcher getInstance() {
        if (instance == null) {
            synchronized (Dispatcher.class) {
                if (instance == null)
                    instance = new Dispatcher(0);
            }
        }
        return instance;
    }

    /**
     * Only sets kind to 29. primary and secondary stay null.
     */
    public Dispatcher() {
        this(29, 0);
    }

    /**
     * Kinds 7 and 21 keep a key-to-entry map in primary and, in secondary, the head of a circular
     * linked list of entries. Kind 25 records a path: primary holds opcodes and secondary holds
     * their float arguments.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                primary = new C_2();
                secondary = new ResultFuture();
                registerHandler(u_2.g);
                break;
            case 7:
                primary = new HashMap();
                secondary = new GroupEntry(null);
                break;
            case 21:
                primary = new HashMap();
                secondary = new KeyEntry(null);
                break;
            case 24:
                primary = new AtomicReference();
                secondary = new CacheMap();
                break;
            case 25:
                primary = new ArrayList();
                secondary = new ArrayList();
                break;
            default:
                primary = new ConcurrentHashMap();
                secondary = new AtomicInteger();
        }
    }

    /**
     * variant is ignored, and primary and secondary stay null.
     */
    public Dispatcher(int kind, int variant) {
        this.kind = kind;
    }

    public Dispatcher(Pool pool) {
        this(new LoaderRegistry(pool));
    }

    public Dispatcher(LoaderRegistry u) {
        kind =22;
        primary = u;
        secondary = new B_2(1);
    }

    public Dispatcher(FontLoader fontLoader) {
        kind =3;
        primary = fontLoader;
        // A Handler built with no arguments needs a Looper on the current thread, so a thread
        // without one posts to the main looper instead.
        secondary = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
    }

    public Dispatcher(String s) {
        this(4,s, null);
    }

    public Dispatcher(String s, LayoutOwner layoutOwner) {
        this(16,s, layoutOwner);
    }

    public Dispatcher(TextView textView) {
        kind =1;
        primary = textView;
        // Fails at once with NullPointerException if textView is null, rather than at first use.
        textView.getClass();
    }

    public Dispatcher(CardView cardView) {
        kind =2;
        secondary = cardView;
    }

    /**
     * Argument order is (kind, primary, secondary). The constructor below takes them in the
     * reverse order (secondary, primary, kind).
     */
    public Dispatcher(int i ,Object o,Object o1) {
        kind =i;
        primary = o;
        secondary = o1;
    }

    public Dispatcher(Object o1, Object o, int i) {
        kind = i;
        secondary = o1;
        primary = o;
    }

    public Dispatcher(Map map) {
        kind=28;
        primary = map;
        secondary = AccessHelper.INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        switch (kind) {
            // Pair equality compares both elements and treats two nulls as equal. hashCode must
            // stay consistent with this.
            case 15:
                if (!(o instanceof Pair))
                    return false;
                Pair pair = (Pair) o;
                return (pair.first == primary || (pair.first != null && pair.first.equals(primary)))
                        && (pair.second == secondary || (pair.second != null && pair.second.equals(secondary)));
            default:
                return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 15:
                // XOR of the element hashes, with null counted as 0. Pairs holding the same two
                // elements in swapped order get the same hash.
                return (primary == null ? 0 : primary.hashCode()) ^ (secondary == null ? 0 : secondary.hashCode());
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 7:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean found = false;
                // Walks from the sentinel's next entry back round to the sentinel, giving output
                // such as "GroupedLinkedMap( {a:2}, {b:0} )". The trailing ", " is trimmed only
                // when at least one entry was printed.
                GroupEntry current = ((GroupEntry) secondary).next;
                while (!current.equals(secondary)) {
                    found = true;
                    sb.append('{').append(current.key).append(':')
                            .append(current.values != null ? current.values.size() : 0)
                            .append("}, ");
                    current = current.next;
                }
                if (found)
                    sb.delete(sb.length() - 2, sb.length());
                return sb.append(" )").toString();
            case 15:
                return "Pair{" + primary + " " + secondary + "}";
            case 21:
                StringBuilder sb1 = new StringBuilder("GroupedLinkedMap( ");
                boolean found1 = false;
                KeyEntry current1 = ((KeyEntry) secondary).next;
                while (!current1.equals(secondary)) {
                    found1 = true;
                    sb1.append('{').append(current1.key).append(':')
                            .append(current1.values != null ? current1.values.size() : 0)
                            .append("}, ");
                    current1 = current1.next;
                }
                if (found1)
                    sb1.delete(sb1.length() - 2, sb1.length());
                return sb1.append(" )").toString();
            case 28:
                return ((Map) primary).toString();
            default:
                return super.toString();
        }
    }

    public void registerHandler(BaseState state) {
        ((C_2) primary).j(state);
        // The state is always forwarded first. A t_2 state then completes the future, and an r_2
        // state fails it with its a field. Any other state leaves the future as it is.
        if (state instanceof t_2) {
            ((ResultFuture) secondary).set((t_2) state);
        } else if (state instanceof r_2) {
            ((ResultFuture) secondary).setException(((r_2) state).a);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never throws ClassCastException and the original
        // exception escapes unchanged.
        throw (T) thrown;
    }

    @Override
    public void onItemSelected(ItemGroup filterEffect) {
        ListController controller = (ListController) secondary;
        // The layout manager's state is saved before the listener runs, so it reflects the list
        // before the selection changes anything.
        controller.savedState = controller.recyclerView.getLayoutManager().e0();
        ((SelectionListener) primary).onItemSelected(filterEffect);
    }

    @Override
    public void b(Exception fileName) {
        SourceLoader sourceLoader = (SourceLoader) secondary;
        LoadData loadData = (LoadData) primary;
        LoadData currentLoad = sourceLoader.loadData;
        // A failure is reported only if this load is still the loader's current one. Callbacks
        // from a load that has since been replaced are dropped.
        if (currentLoad != null && currentLoad == loadData) {
            SourceLoader sourceLoader2 = (SourceLoader) secondary;
            LoadData loadData2 = (LoadData) primary;
            DataKey originalKey = sourceLoader2.originalKey;
            com.bumptech.glide.load.data.e_2 fetcher = loadData2.fetcher;
            DataOrigin origin = fetcher.d();
            sourceLoader2.callback.onLoadFailed(originalKey, fileName, fetcher, origin);
        }
    }

    @Override
    public void onResourceReady(Bitmap t, BitmapPool bitmapPool) {
        try {
            IOException exception = ((CatchingStream) secondary).exception;
            // Before the stream's recorded IOException is rethrown, the decoded bitmap is returned
            // to the pool so it is not lost.
            if (exception != null) {
                if (t != null) {
                    bitmapPool.put(t);
                }
                throw exception;
            }
        } catch (Throwable undeclared) {
            // Lets the checked IOException escape a method that does not declare it.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void close() {
        ((List) primary).add((byte) 8);
    }

    /**
     * Each opcode must be followed by exactly the number of floats replay reads for it: line 2,
     * move 2, cubic 6, curve 4, arc 5, close 0.
     */
    @Override
    public void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        ((List) primary).add((byte) 2);
        ((List) secondary).add(f);
        ((List) secondary).add(f2);
        ((List) secondary).add(f3);
        ((List) secondary).add(f4);
        ((List) secondary).add(f5);
        ((List) secondary).add(f6);
    }

    @Override
    public void resetLength() {
        BufferedStream bufferedStream = (BufferedStream) primary;
        // Holds the stream's monitor so this write is not interleaved with other code that locks
        // the same stream.
        synchronized (bufferedStream) {
            bufferedStream.markLimit = bufferedStream.buffer.length;
        }
    }

    @Override
    public void lineTo(float f, float f2) {
        ((List) primary).add((byte) 0);
        ((List) secondary).add(f);
        ((List) secondary).add(f2);
    }

    @Override
    public void bindArgs(Program program) {
        // A null argument array binds nothing.
        Object[] objArr = (Object[]) secondary;
        if (objArr == null) {
            return;
        }
        int length = objArr.length;
        for (int i = 0; i < length; i++) {
            Object obj = objArr[i];
            // Bind indexes start at 1, so element 0 binds at index 1.
            int i2 = i + 1;
            if (obj == null) {
                program.bindNull(i2);
            } else if (obj instanceof byte[]) {
                program.bindBlob(i2, (byte[]) obj);
            } else if (obj instanceof Float) {
                // Float is widened to double. Integer, Short and Byte are widened to long, and
                // Boolean binds as 1 or 0.
                program.bindDouble(i2, ((Float) obj).floatValue());
            } else if (obj instanceof Double) {
                program.bindDouble(i2, ((Double) obj).doubleValue());
            } else if (obj instanceof Long) {
                program.bindLong(i2, ((Long) obj).longValue());
            } else if (obj instanceof Integer) {
                program.bindLong(i2, ((Integer) obj).intValue());
            } else if (obj instanceof Short) {
                program.bindLong(i2, ((Short) obj).shortValue());
            } else if (obj instanceof Byte) {
                program.bindLong(i2, ((Byte) obj).byteValue());
            } else if (obj instanceof String) {
                program.bindString(i2, (String) obj);
            } else if (obj instanceof Boolean) {
                program.bindLong(i2, ((Boolean) obj).booleanValue() ? 1L : 0L);
            } else {
                // Arguments before the bad one are already bound when this throws.
                throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i2 + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
        }
    }

    @Override
    public String getId() {
        return "ImageVideoBitmapDecoder.brivador.textonvideo.animated.animatedtext.cglide.load.resource.bitmap";
    }

    @Override
    public void curveTo(float f, float f2, float f3, float f4) {
        ((List) primary).add((byte) 3);
        ((List) secondary).add(f);
        ((List) secondary).add(f2);
        ((List) secondary).add(f3);
        ((List) secondary).add(f4);
    }

    @Override
    public void arcTo(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
        ((List) primary).add((byte) ((z2 ? 1 : 0) | 4 | (z ? 2 : 0)));
        ((List) secondary).add(f);
        ((List) secondary).add(f2);
        ((List) secondary).add(f3);
        ((List) secondary).add(f4);
        ((List) secondary).add(f5);
    }

    @Override
    public void parseElements(JSONArray jSONArray) {
        Log.v("Element Service", "data:" + jSONArray.toString());
        try {
            ArrayList arrayList = new ArrayList();
            // onSuccess is called only if every element parses. A JSONException drops the whole
            // batch and only logs it, and the callback is never reached.
            for (int i = 0; i < jSONArray.length(); i++) {
                ElementData filterData = new ElementData();
                filterData.parseJson((JSONObject) jSONArray.get(i));
                arrayList.add(filterData);
            }
            ((Callback) primary).onSuccess(arrayList);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insetsData) {
        UiHelper helper = (UiHelper) primary;
        int start = ((RelativePadding) secondary).start;
        ((BottomSheetBehavior) helper.target).j = insetsData.impl.getGestureInsets().bottom;
        ((BottomSheetBehavior) helper.target).I();
        // The insets are returned unchanged, so they keep propagating.
        return insetsData;
    }

    @Override
    public boolean onError(String str) {
        Log.v("Element Service", "error: " + str);
        // Returning false tells handleJsonResponse to show the message as a Toast.
        return false;
    }

    @Override
    public Resource decode(int i, int i2, Object mediaId) throws IOException {
        Resource resource = null;
        StreamSource streamSource = (StreamSource) mediaId;
        InputStream inputStream = streamSource.stream;
        // The stream is tried first. If it is absent, throws IOException, or decodes to null, the
        // file descriptor is used. With neither source this returns null, and an IOException from
        // the descriptor decoder propagates.
        if (inputStream != null) {
            try {
                resource = ((Decoder) primary).decode(i, i2, inputStream);
            } catch (IOException e) {
                // Level 2 is Log.VERBOSE, so the stream failure is silent unless verbose logging
                // is on for this tag.
                if (Log.isLoggable("ImageVideoDecoder", 2)) {
                    Log.v("ImageVideoDecoder", "Failed to load image from stream, trying FileDescriptor", e);
                }
            }
        }
        return resource == null ? (streamSource.fileDescriptor != null) ? ((Decoder) secondary).decode(i, i2, streamSource.fileDescriptor) : null : resource;
    }

    @Override
    public String getSql() {
        return (String) primary;
    }

    @Override
    public void p(Object r) {
        SourceLoader sourceLoader = (SourceLoader) secondary;
        LoadData loadData = (LoadData) primary;
        LoadData currentLoad = sourceLoader.loadData;
        // Same staleness check as for failures.
        if (currentLoad != null && currentLoad == loadData) {
            SourceLoader sourceLoader2 = (SourceLoader) secondary;
            LoadData loadData2 = (LoadData) primary;
            CacheStrategy strategy = sourceLoader2.helper.diskCacheStrategy;
            // Non-null data whose origin the disk cache strategy accepts is stored and
            // rescheduled, so it goes through the cache first. Anything else, including null data,
            // is delivered directly.
            if (r != null && strategy.isDataCacheable(loadData2.fetcher.d())) {
                sourceLoader2.dataToCache = r;
                sourceLoader2.callback.reschedule();
            } else {
                SourceKey sourceKey = loadData2.sourceKey;
                com.bumptech.glide.load.data.e_2 fetcher = loadData2.fetcher;
                DataOrigin origin = fetcher.d();
                DataKey originalKey = sourceLoader2.originalKey;
                sourceLoader2.callback.onDataReady(sourceKey, r, fetcher, origin, originalKey);
            }
        }
    }

    @Override
    public void moveTo(float f, float f2) {
        ((List) primary).add((byte) 1);
        ((List) secondary).add(f);
        ((List) secondary).add(f2);
    }

    @Override
    public Object createInstance() {
        try {
            return ((Constructor) primary).newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + primary + " with no args", e);
        } catch (InvocationTargetException e2) {
            // The constructor's own exception is reported as the cause, not the reflection
            // wrapper.
            throw new RuntimeException("Failed to invoke " + primary + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e3) {
            // The constructor was made accessible when this factory was built, so this is treated
            // as impossible.
            throw new AssertionError(e3);
        }
    }

    public void replay(PathConsumer consumer) {
        Iterator it = ((List) secondary).iterator();
        // Java evaluates arguments left to right, so each it.next() takes the floats in the order
        // they were recorded.
        for (Byte b : (List<Byte>) primary) {
            switch (b) {
                case 0:
                    consumer.lineTo((Float) it.next(), (Float) it.next());
                    break;
                case 1:
                    consumer.moveTo((Float) it.next(), (Float) it.next());
                    break;
                case 2:
                    consumer.cubicTo((Float) it.next(), (Float) it.next(), (Float) it.next(), (Float) it.next(), (Float) it.next(), (Float) it.next());
                    break;
                case 3:
                    consumer.curveTo((Float) it.next(), (Float) it.next(), (Float) it.next(), (Float) it.next());
                    break;
                case 8:
                    consumer.close();
                    break;
                // Only arc opcodes 4..7 reach here. Bit 2 maps back to the first boolean and bit 1
                // to the second.
                default:
                    boolean z = true;
                    boolean z2 = (b & 2) != 0;
                    if ((b & 1) == 0) {
                        z = false;
                    }
                    consumer.arcTo((Float) it.next(), (Float) it.next(), (Float) it.next(), z2, z, (Float) it.next(), (Float) it.next());
                    break;
            }
        }
    }

    public synchronized ArrayList lookupAdapter(Class cls) {
        return ((LoaderRegistry) primary).buildLoaders(cls);
    }

    /**
     * Strategies are tried in order: a no-argument constructor, then a container factory chosen by
     * raw type, then an allocator that creates the instance without running any constructor.
     */
    public InstanceFactory createConstructor(TypeInfo typeInfo) {
        Type type2 = typeInfo.type;
        PathUtils.check(((Map) primary).get(type2));
        Class rawType = typeInfo.rawType;
        PathUtils.check(((Map) primary).get(rawType));
        try {
            final Constructor declaredConstructor = rawType.getDeclaredConstructor();
            if (!declaredConstructor.isAccessible()) {
                ((AccessHelper) secondary).makeAccessible(declaredConstructor);
            }
            // Argument order gives secondary=this, primary=the constructor and kind 27, which
            // createInstance relies on.
            InstanceFactory noArgsFactory = new Dispatcher(this,declaredConstructor,27);
            if (noArgsFactory != null) {
                return noArgsFactory;
            }
        } catch (NoSuchMethodException e) {
            // no no-argument constructor; fall back to the other strategies
        }
        InstanceFactory containerFactory = null;
        // More specific interfaces are checked before general ones. For example, a TreeSet is both
        // a Set and a SortedSet and must match SortedSet. Likewise, ConcurrentNavigableMap is
        // checked before ConcurrentMap, which is checked before SortedMap.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                containerFactory = new DrawableDecoder(1);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                ImageTarget enumSetFactory = new ImageTarget();
                containerFactory = enumSetFactory;
                enumSetFactory.owner = this;
                enumSetFactory.type = type2;
            } else if (Set.class.isAssignableFrom(rawType)) {
                containerFactory = new ContainerFactory(1);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                containerFactory = new androidx.work.o_2(2);
            } else {
                containerFactory = new DrawableDecoder(2);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                containerFactory = new ContainerFactory(2);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                containerFactory = new androidx.work.o_2(0);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                containerFactory = new DrawableDecoder(0);
            } else if (!(type2 instanceof ParameterizedType) || String.class.isAssignableFrom(TypeUtils.rawType(TypeUtils.normalize(((ParameterizedType) type2).getActualTypeArguments()[0])))) {
                containerFactory = new androidx.work.o_2(1);
            } else {
                containerFactory = new ContainerFactory(0);
            }
        }
        if (containerFactory != null) {
            return containerFactory;
        }
        ReflectiveConstructor fallback = new ReflectiveConstructor();
        fallback.owner = this;
        fallback.rawType = rawType;
        fallback.type = type2;
        BaseState allocator;
        // Allocators are tried in order: sun.misc.Unsafe.allocateInstance, then
        // ObjectStreamClass.newInstance with the constructor id of Object, then
        // ObjectInputStream.newInstance. If none is reachable, FailingAllocator is used.
        try {
            final Class<?> aClass = Class.forName("sun.misc.Unsafe");
            Field declaredField = aClass.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            allocator = new UnsafeAllocator(declaredField.get(null), aClass.getMethod("allocateInstance", Class.class));
        } catch (Exception e2) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                allocator = new StreamClassAllocator(intValue, declaredMethod2);
            } catch (Exception e3) {
                try {
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    allocator = new InputStreamAllocator(declaredMethod3);
                } catch (Exception e4) {
                    allocator = new FailingAllocator();
                }
            }
        }
        fallback.allocator = allocator;
        return fallback;
    }

    public void cacheList(Class cls, Class cls2, Class cls3, List list) {
        // Locks the map because the same cache can be written from several threads. The key
        // combines all three classes.
        synchronized ((CacheMap) secondary) {
            ((CacheMap) secondary).put(new ClassKey(cls, cls2, cls3), list);
        }
    }

    public boolean isCornerOverlapPrevented() {
        return ((CardView) secondary).getPreventCornerOverlap();
    }

    public void setPadding(int i, int i2, int i3, int i4) {
        ((CardView) secondary).q_3.set(i, i2, i3, i4);
        // The given padding is stored, and the sum with the p offsets is applied. For example, i=4
        // with p.left=2 passes 6 as the left value.
        CardView.a((CardView) secondary, i+((CardView) secondary).p.left, i2+((CardView) secondary).p.top, i3+((CardView) secondary).p.right, i4+((CardView) secondary).p.bottom);
    }

    public Object pollValue() {
        Object o = null;
        switch (kind) {
            case 7:
                // Scans from the tail, the least recently used end, and pops the last value of the
                // first entry that has one. Empty entries met on the way are unlinked, removed
                // from the map and their keys released. Returns null once only the sentinel
                // remains.
                GroupEntry current = (GroupEntry) secondary;
                while (true) {
                    current = current.prev;
                    if (current.equals(secondary)) {
                        return o;
                    }
                    Object removeLast = current.values != null && current.values.size() > 0 ? current.values.remove(current.values.size() - 1) : null;
                    if (removeLast != null) {
                        return removeLast;
                    }
                    GroupEntry prev = current.prev;
                    prev.next = current.next;
                    current.next.prev = prev;
                    ((Map) primary).remove(current.key);
                    ((GroupKey) current.key).release();
                }
            default:
                KeyEntry current2 = (KeyEntry) secondary;
                while (true) {
                    current2 = current2.prev;
                    if (current2.equals(secondary)) {
                        return o;
                    }
                    Object removeLast2 = current2.values != null && current2.values.size() > 0 ? current2.values.remove(current2.values.size() - 1) : null;
                    if (removeLast2 != null) {
                        return removeLast2;
                    }
                    KeyEntry prev2 = current2.prev;
                    prev2.next = current2.next;
                    current2.next.prev = prev2;
                    ((Map) primary).remove(current2.key);
                    ((PoolKey) current2.key).release();
                }
        }
    }

    public Object popFromKey(PoolKey key) {
        KeyEntry f = (KeyEntry) ((Map) primary).get(key);
        // A missing key gets a new entry that keeps this key. A key that is already present is
        // released, because the map holds an equal one.
        if (f == null) {
            f = new KeyEntry(key);
            ((Map) primary).put(key, f);
        } else {
            key.release();
        }
        // Moves the entry to just after the head, the most recently used end, so pollValue reaches
        // it last.
        f.prev.next = f.next;
        f.next.prev = f.prev;
        f.prev = ((KeyEntry) secondary);
        f.next = f.prev.next;
        f.next.prev = f;
        f.prev.next = f;
        // Values are taken from the end of the list, so each key behaves as a stack.
        return (f.values != null ? f.values.size() : 0) > 0 ? f.values.remove(f.values.size() - 1) : null;
    }

    public Object popFromTypedKey(GroupKey key) {
        GroupEntry f = (GroupEntry) ((Map) primary).get(key);
        if (f == null) {
            f = new GroupEntry(key);
            ((Map) primary).put(key, f);
        } else {
            key.release();
        }
        f.prev.next = f.next;
        f.next.prev = f.prev;
        f.prev = ((GroupEntry) secondary);
        f.next = f.prev.next;
        f.next.prev = f;
        f.prev.next = f;
        return (f.values != null ? f.values.size() : 0) > 0 ? f.values.remove(f.values.size() - 1) : null;
    }

    public final void addEntry(PoolKey key, Object obj) {
        KeyEntry f = (KeyEntry) ((Map) primary).get(key);
        // New entries are linked just before the head, at the tail, where pollValue looks first.
        if (f == null) {
            f = new KeyEntry(key);
            f.next = f;
            f.prev = f;
            KeyEntry head = (KeyEntry) secondary;
            f.prev = head.prev;
            f.next = head;
            head.prev = f;
            f.prev.next = f;
            ((Map) primary).put(key, f);
        } else {
            key.release();
        }
        if (f.values == null) {
            f.values = new ArrayList();
        }
        f.values.add(obj);
    }

    public void addTypedEntry(GroupKey key, Object obj) {
        GroupEntry f = (GroupEntry) ((Map) primary).get(key);
        if (f == null) {
            f = new GroupEntry(key);
            f.next = f;
            f.prev = f;
            GroupEntry head = (GroupEntry) secondary;
            f.prev = head.prev;
            f.next = head;
            head.prev = f;
            f.prev.next = f;
            ((Map) primary).put(key, f);
        } else {
            key.release();
        }
        if (f.values == null) {
            f.values = new ArrayList();
        }
        f.values.add(obj);
    }

    public void onResponse(String str) {
        // Both branches do the same thing. handleJsonResponse chooses the behaviour by kind.
        switch (kind) {
            case 11:
                handleJsonResponse(str);
                break;
            default:
                handleJsonResponse(str);
                break;
        }

    }

    public void handleJsonResponse(String str) {
        JSONArray jSONArray = null;
        JSONObject jSONObject2 = null;
        switch (kind) {
            case 11:
                RequestContext requestContext = (RequestContext) secondary;
                ServiceCallback objectCallback = (ObjectCallback) primary;
                Context context = requestContext.context;
                try {
                    TimeUnit timeUnit = Constants.DEFAULT_UNIT;
                    JSONObject jSONObject = new JSONObject(str);
                    // On a non-200 status, the message goes to the callback, and a long Toast
                    // appears only if onError returns false.
                    if (jSONObject.getInt("status") != 200) {
                        String string = jSONObject.getString("message");
                        if (!objectCallback.onError(string)) {
                            Toast.makeText(context, string, 1).show();
                        }
                    } else if (jSONObject.has("data") && !jSONObject.isNull("data")) {
                        jSONObject2 = jSONObject.getJSONObject("data");
                    }
                } catch (JSONException e) {
                    // On a parse failure, onError receives a resource string, its result is
                    // ignored, and no Toast is shown.
                    objectCallback.onError(context.getString(2131820680));
                    e.printStackTrace();
                }
                // Parsing runs outside the try, so exceptions thrown by the callback propagate to
                // the caller.
                if (jSONObject2 != null) {
                    ((ObjectCallback) primary).parseObject(jSONObject2);
                    return;
                }
                return;
            default:
                RequestContext requestContext2 = (RequestContext) secondary;
                ServiceCallback arrayCallback = (ArrayCallback) primary;
                Context context2 = requestContext2.context;
                try {
                    TimeUnit timeUnit2 = Constants.DEFAULT_UNIT;
                    JSONObject jSONObject3 = new JSONObject(str);
                    if (jSONObject3.getInt("status") != 200) {
                        String string2 = jSONObject3.getString("message");
                        if (!arrayCallback.onError(string2)) {
                            Toast.makeText(context2, string2, 1).show();
                        }
                    } else if (jSONObject3.has("data")) {
                        jSONArray = jSONObject3.getJSONArray("data");
                    }
                } catch (JSONException e2) {
                    arrayCallback.onError(context2.getString(2131820680));
                    e2.printStackTrace();
                }
                if (jSONArray != null) {
                    ((ArrayCallback) primary).parseElements(jSONArray);
                    return;
                }
                return;
        }
    }


    public void dispatchResult(FontResult result) {
        int i = result.status;
        // Status 0 posts the payload, and any other status posts the status code. Either way the
        // callback runs on the handler's thread.
        if (i == 0) {
            DownloadRequestFactory monitorCallback = (DownloadRequestFactory) primary;
            ((Handler) secondary).post(new CallbackRunnable(this,monitorCallback,result.payload, 0));
        } else {
            DownloadRequestFactory monitorCallback2 = (DownloadRequestFactory) primary;
             ((Handler)secondary).post(new StatusRunnable(this,monitorCallback2,i, 5, 0));
        }
    }

}
