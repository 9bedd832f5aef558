/*
 * Opens the warranty list by passing a new WarrantyListFragment to the host's common settings
 * through onToggle with true. parse reads an optional "dc" category id and uses 0 when the key is
 * absent, but execute does not pass it on. isValid always returns true.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.warranty.WarrantyListFragment;

import java.util.Map;

/**
 * warranty list
 */

public class WarrantyAction extends AppModule {

    int categoryId;
    public WarrantyAction( Map<String, String> args, Host listener) {
        super( args, listener);
    }

    @Override
    public void execute() {
        WarrantyListFragment warrantyListFragment=WarrantyListFragment.newInstance();
        getCommonSettings().onToggle(warrantyListFragment,true);
    }

    @Override
    public void parse(Map<String, String> args) {
        // A "dc" value that is present but not numeric makes parseInt throw NumberFormatException.
        categoryId=(args.get("dc")==null)?0:Integer.parseInt(args.get("dc"));
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
