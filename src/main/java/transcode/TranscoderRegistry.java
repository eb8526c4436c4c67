/*
 * Holds a map of transcoders plus one static, shared RegistryKey instance.
 */
package transcode;

import java.util.HashMap;

import keys.RegistryKey;

public final class TranscoderRegistry {
	public static final RegistryKey defaultFactory = new RegistryKey();
	public final HashMap transcoders = new HashMap();
}
