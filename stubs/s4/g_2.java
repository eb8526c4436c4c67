// Stand-in for Square Otto's HandlerFinder (obfuscated s4.g_2).
package s4;

public interface g_2 {
}
