// Stand-in for kotlin.jvm.functions.Function1.
package functions;

public interface Function1 {
    Object invoke(Object arg);
}
