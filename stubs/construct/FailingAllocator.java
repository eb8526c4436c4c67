// Stand-in for Gson's UnsafeAllocator when no allocation route exists: every allocation fails.
package construct;

import common.BaseState;

public final class FailingAllocator extends BaseState {
}
