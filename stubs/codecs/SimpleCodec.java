// Stand-in for Glide 3's stream encoder/decoder pair (renamed): decodes nothing.
package codecs;

import coding.Encoder;
import coding.ResourceDecoder;
import support.Resource;

public class SimpleCodec implements Encoder, ResourceDecoder {
    public SimpleCodec(Object unused) {
    }

    public SimpleCodec(int kind) {
    }

    @Override
    public Resource decode(int width, int height, Object source) {
        return null;
    }

    @Override
    public String getId() {
        return "";
    }
}
