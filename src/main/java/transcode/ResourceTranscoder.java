/*
 * Contract for converting one Resource into another, with the conversion identified by a string
 * id.
 */
package transcode;

import support.Resource;

public interface ResourceTranscoder {
	Resource transcode(Resource resource);

	String getId();
}
