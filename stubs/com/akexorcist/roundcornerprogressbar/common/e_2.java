// Stand-in for an R8 lambda group under an obfuscated name: kind 7 (owner: the MainThreadTask that showed the placeholder) hands its ImageRequest to ImageLoader.load; kind 6 (owner: an ImageRequest that showed its fallback) has nothing left to do.
package com.akexorcist.roundcornerprogressbar.common;

import image.loader.ImageLoader;
import image.loader.ImageRequest;
import imageload.MainThreadTask;

public final class e_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public e_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                ImageRequest request = (ImageRequest) ((MainThreadTask) owner).payload;
                ImageLoader.getInstance(request.context).load(request);
                return;
            }
            default:
                return;
        }
    }
}
