/*
 * Holds the per-child layout settings of a coordinator layout: gravity, keyline, anchor, inset
 * edges and an optional behavior object. The XML constructor reads these from styled attributes
 * and builds the behavior from a class name by reflection, caching the constructor per thread.
 * setBehavior and the XML constructor both call onAttachedToLayoutParams once the behavior is
 * stored. setBehavior also detaches the old behavior first.
 */
package app.ui.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import res.Styleables;
import text.Strings;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity = 0;
    public int keyline = 0;
    public int anchorGravity = -1;
    public int anchorId = -1;
    public View anchorView;
    public View dodgeView;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public int insetX;
    public int insetY;
    public final Rect insetsRect = new Rect();
    public ViewBehavior behavior;
    public boolean didBlockInteraction, didAcceptNestedScroll, didChangeAfterDrag, hasAnchor;
    public boolean behaviorSpecified = false;

    public CoordinatorLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }

    /**
     * Maps an interaction type to one flag: 0 reads didAcceptNestedScroll, 1 reads
     * didChangeAfterDrag, and any other type yields false.
     */
    public boolean isInteractionBlocked(int type) {
        if (type == 0) {
            return didAcceptNestedScroll;
        } else if (type == 1) {
            return this.didChangeAfterDrag;
        }
        return false;
    }
    /**
     * Does nothing when the same instance is passed again. Otherwise the old behavior is detached
     * before the new one is attached. behaviorSpecified becomes true even when the new behavior is
     * null, so clearing the behavior also counts as an explicit choice.
     */
    public void setBehavior(ViewBehavior behavior) {
        if (this.behavior != behavior) {
            if (this.behavior != null) {
                this.behavior.onDetachedFromLayoutParams();
            }

            this.behavior = behavior;
            this.behaviorSpecified = true;
            if (behavior != null) {
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }

    /**
     * Only the size and margin values come through the superclass copy; the fields declared in
     * this class keep their initial values.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
        super((ViewGroup.MarginLayoutParams) p);
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The indices read below are positions within this styleable array, so changing its order
        // changes which attribute each read returns.
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.coordinatorLayoutLayout);

        gravity = a.getInteger(0, Gravity.NO_GRAVITY);
        anchorId = a.getResourceId(1, View.NO_ID);
        keyline = a.getInteger(2, 0);
        anchorGravity = a.getInteger(6, -1);
        insetEdge = a.getInt(5, Gravity.NO_GRAVITY);
        dodgeInsetEdges = a.getInt(4, Gravity.NO_GRAVITY);
        // Presence of the attribute is recorded even when its value is empty; an empty name leaves
        // behavior null.
        behaviorSpecified = a.hasValue(3);
        if (behaviorSpecified) {
            String name = a.getString(3);
            ViewBehavior parsed;
            if (TextUtils.isEmpty(name)) {
                parsed = null;
            } else {
                // A leading dot is prefixed with the application package, so ".MyBehavior" in
                // package "com.example" becomes "com.example.MyBehavior".
                if (name.startsWith(".")) {
                    // Relative to the application package
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // Bare class name: resolve against the default widget package, if one is set
                    String widgetPackage = CoordinatorLayout.G;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // Constructors are cached in a per-thread map keyed by the resolved class
                    // name. The first lookup loads the class without initializing it, then looks
                    // up its public constructor. Later inflations of the same name reuse that
                    // constructor.
                    ThreadLocal constructorsLocal = CoordinatorLayout.I;
                    Map constructors = (Map) constructorsLocal.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        constructorsLocal.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(name);
                    if (constructor == null) {
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.H);
                        constructor.setAccessible(true);
                        constructors.put(name, constructor);
                    }
                    // Any failure is wrapped in a RuntimeException naming the class. This covers a
                    // missing class, a missing constructor, a constructor that throws, or a result
                    // that is not a ViewBehavior.
                    parsed = (ViewBehavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    throw new RuntimeException(Strings.concat("Could not inflate Behavior subclass ", name), e);
                }
            }
            behavior = parsed;
        }
        // The behavior is attached only after every attribute has been read and the array
        // recycled, so onAttachedToLayoutParams sees fully populated params.
        a.recycle();

        if (behavior != null) {
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

}
