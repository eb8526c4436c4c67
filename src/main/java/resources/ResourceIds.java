/*
 * Holds a one-element array of resource identifiers that callers read by index.
 */
package resources;

public abstract class ResourceIds {
	public static final int[] ids = {
		// 0x7F0403C7
		2130969543
	};
}
