// Stand-in for Lottie's TextDelegate (obfuscated name): replaces the text of named text layers.
package o2;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class B_2 {
    public final Map<String, String> texts = new HashMap<>();
    public final View view;

    public B_2(com.airbnb.lottie.LottieAnimationView view) {
        this.view = view;
    }

    protected B_2() {
        this.view = null;
    }

    public void setText(String layerName, String text) {
        texts.put(layerName, text);
        if (view != null) {
            view.invalidate();
        }
    }

    public String getText(String layerName) {
        String text = texts.get(layerName);
        return text != null ? text : layerName;
    }
}
