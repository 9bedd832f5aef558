/*
 * Empty ViewModel base with no fields or methods of its own.
 */
package in.solralio.dortavel.common.api;

import android.arch.lifecycle.ViewModel;

public class ApiViewModel extends ViewModel {
}
