package app.images;

import app.content.ContentRequest;

/** Image assets of an element's drawable, resolved through the delegate. */
public final class ImageManager {
    public ContentRequest delegate;
}
