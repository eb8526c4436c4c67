// Stand-in for Square Otto's ThreadEnforcer (obfuscated s4.j_2).
package s4;

public interface j_2 {
}
