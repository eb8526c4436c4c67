// Stand-in for menu.MenuPopup = renamed appcompat ActionMenuItem: a plain MenuItem with a title (used as the home item the toolbar reports).
package menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class MenuPopup implements MenuItem {
    private final Context mContext;
    private CharSequence mTitle;
    private CharSequence mTitleCondensed;
    private Drawable mIcon;
    private Intent mIntent;
    private boolean mCheckable, mChecked, mVisible = true, mEnabled = true;
    private OnMenuItemClickListener mClickListener;

    public MenuPopup(Context context, CharSequence title) {
        mContext = context;
        mTitle = title;
    }

    /**
     * Always android.R.id.home; ActionMenuItem returns the id its constructor was given.
     */
    @Override public int getItemId() { return android.R.id.home; }
    /**
     * Group and order are fixed at zero here; ActionMenuItem returns the values its constructor
     * got.
     */
    @Override public int getGroupId() { return 0; }
    @Override public int getOrder() { return 0; }
    @Override public MenuItem setTitle(CharSequence title) { mTitle = title; return this; }
    @Override public MenuItem setTitle(int title) { mTitle = mContext.getText(title); return this; }
    @Override public CharSequence getTitle() { return mTitle; }
    @Override public MenuItem setTitleCondensed(CharSequence title) { mTitleCondensed = title; return this; }
    @Override public CharSequence getTitleCondensed() { return mTitleCondensed != null ? mTitleCondensed : mTitle; }
    @Override public MenuItem setIcon(Drawable icon) { mIcon = icon; return this; }
    @Override public MenuItem setIcon(int iconRes) { mIcon = mContext.getDrawable(iconRes); return this; }
    @Override public Drawable getIcon() { return mIcon; }
    @Override public MenuItem setIntent(Intent intent) { mIntent = intent; return this; }
    @Override public Intent getIntent() { return mIntent; }
    /**
     * Shortcuts are dropped and read back as zero; ActionMenuItem stores them.
     */
    @Override public MenuItem setShortcut(char numericChar, char alphaChar) { return this; }
    @Override public MenuItem setNumericShortcut(char numericChar) { return this; }
    @Override public char getNumericShortcut() { return 0; }
    @Override public MenuItem setAlphabeticShortcut(char alphaChar) { return this; }
    @Override public char getAlphabeticShortcut() { return 0; }
    @Override public MenuItem setCheckable(boolean checkable) { mCheckable = checkable; return this; }
    @Override public boolean isCheckable() { return mCheckable; }
    @Override public MenuItem setChecked(boolean checked) { mChecked = checked; return this; }
    @Override public boolean isChecked() { return mChecked; }
    @Override public MenuItem setVisible(boolean visible) { mVisible = visible; return this; }
    @Override public boolean isVisible() { return mVisible; }
    @Override public MenuItem setEnabled(boolean enabled) { mEnabled = enabled; return this; }
    @Override public boolean isEnabled() { return mEnabled; }
    @Override public boolean hasSubMenu() { return false; }
    @Override public SubMenu getSubMenu() { return null; }
    /**
     * The listener is kept but nothing here ever calls it, unlike ActionMenuItem's invoke().
     */
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener l) { mClickListener = l; return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    @Override public void setShowAsAction(int actionEnum) { }
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { return this; }
    /**
     * Silently ignored, where ActionMenuItem throws UnsupportedOperationException;
     * setActionProvider below does the same.
     */
    @Override public MenuItem setActionView(View view) { return this; }
    @Override public MenuItem setActionView(int resId) { return this; }
    @Override public View getActionView() { return null; }
    @Override public MenuItem setActionProvider(ActionProvider actionProvider) { return this; }
    @Override public ActionProvider getActionProvider() { return null; }
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { return this; }
}
