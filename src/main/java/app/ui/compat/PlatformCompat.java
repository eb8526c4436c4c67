/*
 * Static one-line wrappers that forward to newer platform and AndroidX calls. They cover building
 * window insets, notification action and bubble settings, the audio capture policy, saving
 * styleable attribute data for attribute inspection, and binding a service with an executor. The
 * class is abstract and holds no state; each method passes its arguments straight through, except
 * where a value is fixed inside.
 */
package app.ui.compat;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.Executor;

public abstract class PlatformCompat {
    public static WindowInsets.Builder newWindowInsetsBuilder(){
        return new WindowInsets.Builder();
    }
    /**
     * The builder starts from the values of the given insets, so only the fields set afterwards
     * differ.
     */
    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets){
        return new WindowInsets.Builder(insets);
    }
    public static void setActionContextual(Notification.Action.Builder builder, boolean contextual){
        builder.setContextual(contextual);
    }
    /**
     * Passing null removes any bubble metadata already on the builder.
     */
    public static void clearBubbleMetadata(Notification.Builder builder){
        builder.setBubbleMetadata(null);
    }
    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowSystemGenerated){
        builder.setAllowSystemGeneratedContextualActions(allowSystemGenerated);
    }
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder){
        // The capture policy is fixed to allow capture by all; callers cannot choose another.
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets){
        builder.setSystemWindowInsets(insets);
    }
    public static void saveCoordinatorAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attrSet, TypedArray styleAttrs){
        // Unlike saveRecyclerViewAttributes, the default style attribute is a fixed resource ID
        // here rather than a parameter; the default style resource is 0 in both.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attrSet, styleAttrs, 2130968816, 0);
    }
    public static void saveRecyclerViewAttributes(RecyclerView recyclerView,Context context,int[] attrs,AttributeSet attrSet,TypedArray styleAttrs,int defStyleAttr){
        recyclerView.saveAttributeDataForStyleable(context, attrs, attrSet, styleAttrs, defStyleAttr, 0);
    }
    public static boolean bindServiceWithExecutor(Context context, Intent service, ServiceConnection conn,int flags, Executor executor){
        // The platform overload takes flags and executor before the connection, so the arguments
        // are reordered; the bind result is returned unchanged.
        return context.bindService(service, flags, executor, conn);
    }
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets){
        builder.setStableInsets(insets);
    }


}
