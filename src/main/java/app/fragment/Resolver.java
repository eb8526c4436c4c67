/*
 * Turns a `FragmentDispatcher` into some resolved object.
 */
package app.fragment;

public interface Resolver {

    Object resolve(FragmentDispatcher value);
}
