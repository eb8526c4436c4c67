package pages;

import legend.listeners.DialogDismissCallback;

/** How the editor shows its first page: the callback of the page and whether it slides in. */
public final class PageTransaction {
    public DialogDismissCallback callback;
    public boolean animated;
}
