/*
 * Turns AppBarLayout offset updates into EXPANDED, COLLAPSED or IDLE. It calls onStateChanged only
 * when the state differs from the last one this listener saw.
 */
package in.solralio.dortavel.databackup.ui.listener;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

  public enum State {
    EXPANDED,
    COLLAPSED,
    IDLE
  }

  /**
   * Starts as IDLE, so a first partially scrolled offset fires no callback.
   */
  private State currentState = State.IDLE;

  public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

  @Override
  public final void onOffsetChanged(AppBarLayout layout, int offset) {
    // Offset 0 means fully expanded. With a scroll range of 200, an offset of -200 gives COLLAPSED
    // and -80 gives IDLE.
    if (offset == 0) {
      if (currentState != State.EXPANDED) {
        onStateChanged(layout, State.EXPANDED);
      }
      currentState = State.EXPANDED;
    } else if (Math.abs(offset) >= layout.getTotalScrollRange()) {
      if (currentState != State.COLLAPSED) {
        onStateChanged(layout, State.COLLAPSED);
      }
      currentState = State.COLLAPSED;
    } else {
      if (currentState != State.IDLE) {
        onStateChanged(layout, State.IDLE);
      }
      currentState = State.IDLE;
    }
  }
}
