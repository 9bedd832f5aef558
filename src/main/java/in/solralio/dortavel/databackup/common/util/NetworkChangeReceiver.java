/*
 * Relays each received broadcast to one process-wide Observable, so every registered observer
 * learns that a connection change happened. Observers get no details of the new state.
 */
package in.solralio.dortavel.databackup.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Observable;

public class NetworkChangeReceiver extends BroadcastReceiver 
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.d("NetworkChangeReceiver","Connection status changed");
        getNotifier().notifyChanged();
    }
    
    public static NetworkNotifier getNotifier() {
        return NetworkNotifier.getInstance();
    }
    
    public static class NetworkNotifier extends Observable {
        private static NetworkNotifier instance = null;
        private NetworkNotifier() {
			
        }
		
        public void notifyChanged() {
            // setChanged must come first, because Observable.notifyObservers does nothing unless
            // the changed flag is set; notifying also clears the flag.
            super.setChanged();
            notifyObservers();
        }
		
        /**
         * Created lazily on first use and shared after that.
         */
        public static NetworkNotifier getInstance() {
            if(instance == null)
                instance = new NetworkNotifier();
            return instance;
        }
    }
}
