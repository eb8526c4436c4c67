/*
 * A single Comparator whose ordering is fixed by the kind given at construction. Kind 5 compares
 * strings from their fifth character on. Kind 4 defers to Comparable, kind 3 compares byte arrays
 * by length, and kind 2 compares items by an int field. Kind 1 applies a layered tie-break over
 * several fields, and kind 0 sorts views by descending Z. Any other kind uses plain
 * String.compareTo.
 */
package app.ui.compat;

import alertDialog.ViewCompat;
import alertDialog.ViewCompatState;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class OrderingComparator implements Comparator {
    /**
     * Selects the branch in compare and compareStrings; values outside 0 to 5 fall through to
     * plain string comparison.
     */
    public final int kind;
    public OrderingComparator(int mode) {
        this.kind = mode;
    }
    /**
     * Only kind 5 skips the first four characters. For example, "abcdX" vs "wxyzA" compares 'X'
     * with 'A' at index 4 and returns 1. If either string has four characters or fewer, only the
     * lengths decide, so "ab" vs "abcdef" returns -1.
     */
    public final int compareStrings(String first, String second) {
        int result;
        switch (this.kind) {
            default: {
                result = first.compareTo(second);
                break;
            }
            case 5: {
                // Compares from the fifth character on; on a common prefix the shorter string comes first
                int limit = Math.min(first.length(), second.length());
                int index = 4;
                do {
                    if (index < limit) {
                        char left = first.charAt(index);
                        char right = second.charAt(index);
                        if (left == right) {
                            ++index;
                            continue;
                        }
                        // A smaller left character falls through to the shared -1 below.
                        if (left >= right) {
                            return 1;
                        }
                    } else {
                        int firstLength = first.length();
                        int secondLength = second.length();
                        if (firstLength == secondLength) {
                            return 0;
                        }
                        if (firstLength >= secondLength) {
                            return 1;
                        }
                    }
                    // Reached both when the first differing character of first is smaller and when
                    // first is the shorter string.
                    return -1;
                } while (true);
            }
        }
        return result;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result;
        int kind = this.kind;
        // Shared results for the kind 0 and kind 1 branches.
        int greater = 1;
        int less = -1;
        switch (kind) {
            default: {
                String firstString = (String)first;
                String secondString = (String)second;
                result = firstString.compareTo(secondString);
                break;
            }
            case 5: {
                String firstString = (String)first;
                String secondString = (String)second;
                result = this.compareStrings(firstString, secondString);
                break;
            }
            case 4: {
                Comparable firstComparable = (Comparable)first;
                Comparable secondComparable = (Comparable)second;
                result = firstComparable.compareTo(secondComparable);
                break;
            }
            case 3: {
                byte[] firstBytes = (byte[])first;
                byte[] secondBytes = (byte[])second;
                // Contents are ignored, so any two arrays of equal length compare as 0; lengths
                // are non-negative, so the subtraction cannot overflow.
                result = firstBytes.length - secondBytes.length;
                break;
            }
            case 2: {
                androidx.viewpager.widget.c_2 firstItem = (androidx.viewpager.widget.c_2)first;
                androidx.viewpager.widget.c_2 secondItem = (androidx.viewpager.widget.c_2)second;
                // Ascending by the b field.
                result = firstItem.b - secondItem.b;
                break;
            }
            case 1: {
                r_2 firstTask = (r_2)first;
                r_2 secondTask = (r_2)second;
                RecyclerView recyclerView = firstTask.d;
                boolean firstDetached = recyclerView == null;
                boolean secondDetached = secondTask.d == null;
                // Entries whose d is null sort after those with a non-null d. Next, entries with a
                // set sort first. Then higher b comes first and lower c breaks the remaining ties.
                if (firstDetached != secondDetached) {
                    result = recyclerView == null ? greater : less;
                } else {
                    boolean firstFlag = firstTask.a;
                    boolean secondFlag = secondTask.a;
                    if (firstFlag != secondFlag) {
                        result = firstFlag ? less : greater;
                    } else {
                        // Reversed operands give descending b: b values 3 and 5 yield 2, placing
                        // the first entry after the second.
                        result = secondTask.b - firstTask.b;
                        if (result == 0) {
                            result = firstTask.c - secondTask.c;
                        }
                    }
                }
                break;
            }
            case 0: {
                View firstView = (View)first;
                View secondView = (View)second;
                WeakHashMap viewMap = ViewCompatState.viewMap;
                float firstZ = ViewCompat.getZ(firstView);
                float secondZ = ViewCompat.getZ(secondView);
                // Higher Z sorts first; equal values, and any comparison involving NaN, give 0.
                if (firstZ > secondZ) {
                    result = less;
                } else if (firstZ < secondZ) {
                    result = greater;
                } else {
                    result = 0;
                }
            }
        }
        return result;
    }
}
