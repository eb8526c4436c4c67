// Stand-in for Glide's RequestOptions: the size and crop that a load is scaled to.
package com.bumptech.glide.request;

public class RequestOptions {
    /** 0 keeps the decoded size. */
    public int width;
    public int height;
    public boolean crop;
}
