// Stand-in for Lottie's RenderMode enum (renamed, second copy).
package animation;

public enum RenderMode { AUTOMATIC, HARDWARE, SOFTWARE }
