package app.editor;

import app.anim.FontDelegate;

/** Font assets of an element's drawable, resolved through the delegate. */
public final class FontManager {
    public FontDelegate delegate;
}
