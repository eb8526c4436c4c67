// Stand-in for messagebar.MessageBar = renamed material Snackbar (joined: extends messages.MessageBar's stand-in).
package messagebar;

import android.view.ViewGroup;

public class MessageBar extends messages.MessageBar {
    protected MessageBar(ViewGroup parent, CharSequence text) {
        super(parent, text);
    }

    /**
     * Takes no duration and uses parent as given; Snackbar.make searches up for its parent.
     */
    public static MessageBar make(ViewGroup parent, String text) {
        return new MessageBar(parent, text);
    }

    @Override
    public MessageBar setAction(int resId, android.view.View.OnClickListener listener) {
        super.setAction(resId, listener);
        return this;
    }
}
