/*
 * Resolves to the same boxed integer on every call, ignoring the dispatcher. The superclass is
 * given 23.
 */
package app.ui.callbacks;

import app.fragment.FragmentDispatcher;

import compat.ExecutorHolder;

public final class ConstantReturner
    extends ExecutorHolder {
  public final int value;

  public ConstantReturner(int value) {
    super(23);
    this.value = value;
  }

  @Override
  public final Object resolve(FragmentDispatcher dispatcher) {
    return Integer.valueOf(this.value);
  }
}
