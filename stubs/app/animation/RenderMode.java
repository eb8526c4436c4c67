// Stand-in for Lottie's RenderMode enum (renamed).
package app.animation;

public enum RenderMode { AUTOMATIC, HARDWARE, SOFTWARE }
