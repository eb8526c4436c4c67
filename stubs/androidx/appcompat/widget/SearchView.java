// Stand-in for androidx SearchView: a row holding a SearchAutoComplete text field; reports text changes and submits to its OnQueryTextListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    private final SearchAutoComplete mSearchSrcTextView;
    private OnQueryTextListener mListener;
    private boolean mIconified;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSearchSrcTextView = new SearchAutoComplete(context);
        mSearchSrcTextView.setSingleLine(true);
        mSearchSrcTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(mSearchSrcTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mSearchSrcTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) mListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Submits on every editor action, blank text included, and returns the listener's result;
        // androidx skips blank queries and always consumes the action.
        mSearchSrcTextView.setOnEditorActionListener((v, actionId, event) -> {
            if (mListener != null) return mListener.onQueryTextSubmit(getQuery().toString());
            return false;
        });
    }

    public CharSequence getQuery() {
        return mSearchSrcTextView.getText();
    }

    public boolean isIconified() {
        // Always false here, as nothing sets mIconified; androidx starts iconified by default.
        return mIconified;
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public SearchAutoComplete(Context context) {
            super(context);
        }

        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
