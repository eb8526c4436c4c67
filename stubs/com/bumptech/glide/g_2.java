// Stand-in for Glide's GlideContext under its obfuscated name (the context a Transformation is given).
package com.bumptech.glide;

public class g_2 {
}
