/*
 * A final subclass of AnimationListenerBase that overrides nothing, so it behaves exactly like its
 * base.
 */
package app.ui.callbacks;

import app.animation.AnimationListenerBase;

public final class AnimationListenerStub extends AnimationListenerBase {
}
