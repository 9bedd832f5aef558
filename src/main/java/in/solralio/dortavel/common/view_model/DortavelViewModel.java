/*
 * Empty ViewModel subclass that adds no state or methods.
 */
package in.solralio.dortavel.common.view_model;

import android.arch.lifecycle.ViewModel;

public class DortavelViewModel extends ViewModel {
}
