// Stand-in for androidx ConstraintLayout Group: its visibility is applied to the views named in constraint_referenced_ids.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Group extends View {
    private int[] mIds = new int[0];

    /**
     * A Group built from code references no views here, as nothing else sets mIds; androidx offers
     * setReferencedIds.
     */
    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        String refs = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) refs = attrs.getAttributeValue(i);
        }
        if (refs != null && !refs.isEmpty()) {
            String[] names = refs.split(",");
            mIds = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                mIds[i] = context.getResources().getIdentifier(names[i].trim(), "id", context.getPackageName());
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (getParent() instanceof ViewGroup) apply((ViewGroup) getParent());
    }

    void apply(ViewGroup parent) {
        for (int id : mIds) {
            View v = parent.findViewById(id);
            if (v != null && v != this && v.getVisibility() != getVisibility()) v.setVisibility(getVisibility());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
