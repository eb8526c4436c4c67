// Stand-in for SwipeRefreshLayout.OnRefreshListener under a renamed name (the online pickers' pull-to-refresh).
package app.fonts;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface FontLoadCallback extends SwipeRefreshLayout.OnRefreshListener {
}
