package in.solralio.dortavel.stickyfeature.listener;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose callbacks do nothing until overridden (most screens only want the end).
 */
public abstract class AnimatorEndListener extends AnimatorListenerAdapter {
}
