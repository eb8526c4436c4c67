// Stand-in for Glide 3's DataLoadProvider (renamed): the encoders and decoders of one data type.
package provider;

import coding.Encoder;
import coding.ResourceDecoder;
import coding.ResourceEncoder;

public interface LoadProvider {
    Encoder getMemoryCache();

    ResourceEncoder getResourceType();

    ResourceDecoder getPool();

    ResourceDecoder getStorage();
}
