package in.solralio.dortavel.stickyfeature.listener;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener for the sticky-feature screens; each use overrides only the callback it needs
 * (mostly the end of the animation).
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
}
