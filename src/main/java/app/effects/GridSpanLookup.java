/*
 * Span lookup that gives every grid position a single span, so in the two-span grids built by the
 * loaders each item fills one column.
 */
package app.effects;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
  public final Object owner;

  public GridSpanLookup(Object owner, int kind) {
    super();
    this.owner = owner;
  }

  @Override
  public final int getSpanSize(int i) {
    // The answer is the same for every position, so no item ever spans a full row.
    return 1;
  }
}
