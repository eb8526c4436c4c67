// Stand-in for Glide 3's NullResourceEncoder (renamed).
package encoders;

import coding.ResourceEncoder;

public class DefaultEncoder implements ResourceEncoder {
    public static final DefaultEncoder INSTANCE = new DefaultEncoder();
}
