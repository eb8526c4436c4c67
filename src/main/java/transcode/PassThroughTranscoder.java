/*
 * Identity transcoder that returns every resource unchanged; it holds no state, so one shared
 * INSTANCE serves all callers.
 */
package transcode;

import support.Resource;

public final class PassThroughTranscoder implements ResourceTranscoder {
	public static final PassThroughTranscoder INSTANCE = new PassThroughTranscoder();
	
	@Override
	public final Resource transcode(Resource resource) {
		return resource;
	}

	@Override
	public final String getId() {
		return "";
	}
}
