// Stand-in for Glide's RequestManagerRetriever (obfuscated c(context)/d(activity) = get).
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.l_2;

public class RequestManagerRetriever {
    public l_2 c(Context context) {
        return new l_2(new Glide(), context);
    }

    public l_2 d(Context activity) {
        return new l_2(new Glide(), activity);
    }
}
