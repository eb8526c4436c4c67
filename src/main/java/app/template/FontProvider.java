/*
 * Supplies fonts to an element's drawable. For kind 0 it maps a text layer name to that layer's
 * text property and returns the cached typeface for its family and bold and italic flags. On a
 * cache miss it submits a task built from the family to the font loader's executor and returns
 * Typeface.DEFAULT for this call. Unknown layer names also get Typeface.DEFAULT.
 */
package app.template;

import android.graphics.Typeface;

import app.anim.FontDelegate;
import app.editor.FontLoader2;
import app.model.HighlightRegion;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class FontProvider extends FontDelegate {
    public final int kind;
    public final Object target;

    public FontProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Typeface getTypeface(String name) {
        int kind = this.kind;
        Typeface typeface = null;
        switch(kind) {
            case 0: {
                TemplateElement element = (TemplateElement)this.target;
                if(element.namedProperties.containsKey(name)) {
                    HighlightRegion region = (HighlightRegion)element.namedProperties.get(name);
                    String family = region.fontFamily;
                    boolean bold = region.bold;
                    boolean italic = region.italic;
                    HashMap cache = FontLoader2.fontCache;
                    if(cache.containsKey(FontLoader2.cacheKey(family, bold, italic))) {
                        typeface = (Typeface)cache.get(FontLoader2.cacheKey(family, bold, italic));
                    }
                    else {
                        ((Executor)FontLoader2.provider.executor).execute(new androidx.activity.d_2(family, 21));
                    }

                    if(typeface != null) {
                        return typeface;
                    }
                }

                return Typeface.DEFAULT;
            }
        }

        // Any kind other than 0 returns null.
        return typeface;
    }
}
