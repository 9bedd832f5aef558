/*
 * Step that StepFactory registers as "audio_jack"; when matched it builds a HeadphoneJackFragment
 * from the page data it receives.
 */
package in.solralio.dortavel.calculator.step;

import in.solralio.dortavel.calculator.fragment.HeadphoneJackFragment;
import in.solralio.dortavel.calculator.fragment.ScreenFragment;
import in.solralio.dortavel.calculator.model.PageData;

public class AudioJackStep extends Step {
    public AudioJackStep(String name) {
        super(name);
    }

    @Override
    public ScreenFragment createFragment(PageData data) {
        return HeadphoneJackFragment.newInstance(data);
    }
}
