// Stand-in for an R8 lambda group under an obfuscated name: kind 7 (owner: the MainThreadTask that showed the placeholder) hands its ImageRequest to ImageLoader.load; kind 6 (owner: an ImageRequest that failed) has nothing left to do.
package com.akexorcist.roundcornerprogressbar.common;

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
            case 7:
                try {
                    Object request = owner.getClass().getField("payload").get(owner);
                    Object context = request.getClass().getField("context").get(request);
                    Class<?> loaderClass = Class.forName("image.loader.ImageLoader");
                    Object loader = loaderClass.getMethod("getInstance", android.content.Context.class).invoke(null, context);
                    loaderClass.getMethod("load", request.getClass()).invoke(loader, request);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                return;
            default:
                return;
        }
    }
}
