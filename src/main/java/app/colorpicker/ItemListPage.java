/*
 * Shows the editable properties of a template element, each type in its own container: highlight
 * regions in a grid, colors in a centered row inside a card, editor states in a vertical list.
 * itemViews runs parallel to the properties array and receives activity results. attach may
 * replace this page at once with a ColorSheetPage or EditorPage when a single property or a
 * pending item makes the list pointless. canClose blocks closing while an editor state has no
 * value, and onLayoutReady sizes the grid cells once the grid is measured.
 */
package app.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.legend.CustomTextViewMainTitle;

import app.template.TemplateElement;
import app.ui2.ViewDragCallback;
import dialogs.WarningDialog;
import elements.ColorElement;
import app.model.EditorState;
import app.model.HighlightRegion;
import host.EditorHost;
import itemviews.ColorItemView;
import itemviews.EditorItemView;
import itemviews.HighlightItemView;
import views.ItemView;

public final class ItemListPage extends BasePage {
    public GridLayout gridContainer;
    public LinearLayout listContainer;
    public LinearLayout singleItemContainer;
    /**
     * Index i matches properties[i]; slots for property types that are not handled stay null.
     */
    public ItemView[] itemViews;
    public CardView cardView;
    public CustomTextViewMainTitle titleView;
    public TemplateElement itemsHolder;
    /**
     * When set before attach, a ColorSheetPage for this item is pushed on top instead of the
     * single-property shortcuts.
     */
    public ViewDragCallback item;

    public ItemListPage(TemplateElement elements) {
        // One listener, CallbackAdapter mode 1, is shared by all item views.
        itemListener = new CallbackAdapter(this, 1);
        this.itemsHolder = elements;
    }
    @Override
    public final boolean canClose() {
        // properties must be non-null here.
        for(int i = 0; i<itemsHolder.properties.length; i++) {
            ViewDragCallback elt = itemsHolder.properties[i];
            if(elt instanceof EditorState) {
                // The first EditorState without a value shows a warning and vetoes closing; for
                // example, properties [color, unset state] return false.
                if(((EditorState) elt).value == null) {
                    WarningDialog warningDialog = new WarningDialog(activity);
                    // A failure while showing the dialog is swallowed, so the veto still holds.
                    try {
                        if ((Context) warningDialog.context != null) {
                            ((Dialog) warningDialog.dialog).show();
                        }
                    } catch (Exception e) {
                    }
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final View createView() {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_item_list,null);
        gridContainer = (GridLayout) rootView.findViewById(R.id.gridViewItems);
        listContainer = (LinearLayout) rootView.findViewById(R.id.listviewCont);
        singleItemContainer = (LinearLayout) rootView.findViewById(R.id.singleItem);
        cardView = (CardView) rootView.findViewById(R.id.card);
        titleView = (CustomTextViewMainTitle) rootView.findViewById(R.id.item_list_title);
        // Null or empty properties create no item views and leave itemViews null.
        if(itemsHolder.properties != null && itemsHolder.properties.length > 0) {
            itemViews = new ItemView[itemsHolder.properties.length];
            int highlightCount = 0;
            int editorCount = 0;
            int colorCount = 0;
            for(int i=0;i<itemsHolder.properties.length;i++) {
                ViewDragCallback elt = itemsHolder.properties[i];
                if(elt instanceof HighlightRegion) {
                    HighlightItemView highlightItemView = new HighlightItemView(activity, itemListener);
                    highlightItemView.element = (HighlightRegion) elt;
                    itemViews[i] = highlightItemView;
                    // Grid children get their final width later, in onLayoutReady.
                    gridContainer.addView(highlightItemView.getView());
                    highlightCount++;
                } else if (elt instanceof ColorElement){
                    ColorItemView colorItemView = new ColorItemView(activity, itemListener);
                    colorItemView.element = (ColorElement) elt;
                    itemViews[i] = colorItemView;
                    singleItemContainer.addView(colorItemView.getView());
                    // The card and title stay hidden unless at least one color item exists.
                    cardView.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.VISIBLE);
                    colorCount++;
                } else if (elt instanceof EditorState) {
                    EditorItemView editorItemView = new EditorItemView(activity, itemListener);
                    editorItemView.element = (EditorState) elt;
                    itemViews[i] = editorItemView;
                    listContainer.addView(editorItemView.getView());
                    listContainer.setVisibility(View.VISIBLE);
                    editorCount++;
                }
            }
            // Only color items: show them larger and centered
            if(editorCount == 0 && highlightCount == 0 && colorCount > 0) {
                for(int i = 0; i<itemViews.length; i++) {
                    if(itemViews[i] instanceof ColorItemView) {
                        ColorItemView tmp = (ColorItemView) itemViews[i];
                        ViewGroup.LayoutParams lp = tmp.previewView.getLayoutParams();
                        lp.height *= 1.8f;
                        lp.width *= 1.8f;
                        tmp.previewView.setLayoutParams(lp);
                    }
                }
                singleItemContainer.setGravity(Gravity.CENTER);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)cardView.getLayoutParams();
                cardView.setLayoutParams(lp);
            }
        }
        ((ImageView) rootView.findViewById(R.id.colorpicker_icon_back)).setOnClickListener(new PageClickListener(this, 0));
        ((CustomTextViewMainTitle) rootView.findViewById(R.id.item_list_ok)).setOnClickListener(new PageClickListener(this, 1));
        return rootView;
    }



    @Override
    public final void attach(FragmentActivity anActivity, EditorHost listener) {
        // The host must be set before pushPage or popPage below use it.
        super.attach(anActivity,listener);
        if(item != null) {
            if(item instanceof HighlightRegion) {
                ColorSheetPage colorSheetPage = new ColorSheetPage();
                colorSheetPage.icons = new Drawable[3];
                colorSheetPage.state = (HighlightRegion) item;
                // Three icon slots; pendingKeyboard is set on the sheet.
                colorSheetPage.pendingKeyboard = true;
                pushPage(colorSheetPage);
            }
        }
        else if (itemsHolder.properties != null && itemsHolder.properties.length == 1 &&
                itemsHolder.properties[0] instanceof HighlightRegion) {
            // Removes the top screen first so the sheet takes its place instead of stacking on it.
            popPage();
            HighlightRegion highlightRegion = (HighlightRegion) itemsHolder.properties[0];
            ColorSheetPage colorSheetPage = new ColorSheetPage(highlightRegion);
            pushPage(colorSheetPage);
        } else if (itemsHolder.properties != null && itemsHolder.properties.length == 1 &&
                itemsHolder.properties[0] instanceof EditorState) {
            popPage();
            EditorState editorState = (EditorState) itemsHolder.properties[0];
            EditorPage editorPage = new EditorPage(editorState);
            pushPage(editorPage);
        }


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (int i = 0; i < itemViews.length; i++) {
            // Each item view receives every result and decides for itself whether it applies;
            // itemViews must be non-null.
            itemViews[i].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onLayoutReady() {
        // One child gets one column, otherwise two. Width is measured width divided by columns;
        // for example, 600 pixels over 2 columns gives 300 each, which is why this waits for
        // layout.
        gridContainer.setColumnCount(gridContainer.getChildCount()==1?1:2);
        for(int i = 0; i<gridContainer.getChildCount(); i++) {
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.setGravity(Gravity.CENTER);
            layoutParams.width = gridContainer.getMeasuredWidth()/gridContainer.getColumnCount();
            gridContainer.getChildAt(i).setLayoutParams(layoutParams);
        }
    }

    public CallbackAdapter itemListener;

    public ItemListPage() {
    }
}
