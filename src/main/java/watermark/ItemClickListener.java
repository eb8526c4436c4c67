/*
 * Callback for a tap on an adapter row, given the row's position.
 */
package watermark;

public abstract interface ItemClickListener
{
	public abstract void onItemClick(int i);
}
