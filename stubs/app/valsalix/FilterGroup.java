// Stand-in for a renamed protobuf-lite internal type used only as a type by the app's app.valsalix interfaces.
package app.valsalix;

public interface FilterGroup {
}
