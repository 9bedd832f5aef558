package in.solralio.dortavel.databackup.cloud.activity.module;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudUploadFragment;

/**
 * Injects CloudUploadFragment fields; the nested builder takes the fragment instance before the build.
 */
public abstract class CloudUploadFragmentModule {

    public interface CloudUploadFragmentSubcomponent extends AndroidInjector<CloudUploadFragment> {
        abstract class Builder extends AndroidInjector.Builder<CloudUploadFragment> {
        }
    }
}
