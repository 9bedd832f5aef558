/*
 * A callback that receives whether a network time sync succeeded.
 */
package in.solralio.dortavel.util.time;

public interface TimeSyncListener {
    void onResult(boolean timeSynced);
}
