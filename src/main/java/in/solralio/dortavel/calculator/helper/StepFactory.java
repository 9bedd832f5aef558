/*
 * Maps page action names to screen fragments. It keeps a list of named Step objects sorted by name
 * so that findStep can binary-search it. In automate mode, createFragment returns the fragment of
 * the first answer group whose action name exactly matches a step, then tries any action starting
 * with "automate", and otherwise falls back to CalculatorFragment. Outside automate mode it always
 * returns CalculatorFragment.
 */
package in.solralio.dortavel.calculator.helper;

import android.text.TextUtils;

import in.solralio.dortavel.calculator.step.AudioJackStep;
import in.solralio.dortavel.calculator.step.AutomateStep;
import in.solralio.dortavel.calculator.step.DeviceAgeStep;
import in.solralio.dortavel.calculator.step.DisplayTouchStep;
import in.solralio.dortavel.calculator.step.ScreenBrokenStep;
import in.solralio.dortavel.calculator.step.SpeakerStep;
import in.solralio.dortavel.calculator.step.Step;
import in.solralio.dortavel.calculator.step.VolumeStep;
import in.solralio.dortavel.calculator.fragment.CalculatorFragment;
import in.solralio.dortavel.calculator.fragment.ScreenFragment;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StepFactory {
    /**
     * binarySearch only finds a name when the list is ordered the way this comparator orders it;
     * the constructor sorts with identical name comparison, so the two agree.
     */
    private final Comparator<Step> comparator = new Comparator<Step>() {
        @Override
        public int compare(Step o1, Step o2) {
            return o1.getName().compareTo(o2.getName());
        }
    };
    private final List<Step> steps = new ArrayList<>();

    public StepFactory() {
        addSteps();
        Collections.sort(steps, new Comparator<Step>() {
            @Override
            public int compare(Step o1, Step o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
    }

    /**
     * Names must stay unique for the search to find a single step. Once sorted the order is
     * audio_jack, automate, device_age, display_touch, screen_broken, speaker, volume.
     */
    private void addSteps() {
        steps.add(new AudioJackStep("audio_jack"));
        steps.add(new ScreenBrokenStep("screen_broken"));
        steps.add(new DisplayTouchStep("display_touch"));
        steps.add(new SpeakerStep("speaker"));
        steps.add(new VolumeStep("volume"));
        steps.add(new DeviceAgeStep("device_age"));
        steps.add(new AutomateStep("automate"));
    }

    public ScreenFragment createFragment(PageData pageData, boolean automate) {
        if (automate) {
            List<AnswerGroup> answerGroups = pageData.getAnswerGroups();
            for (AnswerGroup answerGroup : answerGroups) {
                // Answer groups are checked in list order, and the first exact match wins even if
                // later groups also match.
                Step category = findStep(answerGroup.getActionName());
                if (category != null) {
                    return category.createFragment(pageData);
                }
            }
            // No exact step matched; any action prefixed with "automate" uses the automate step
            for (AnswerGroup answerGroup : answerGroups) {
                if (! TextUtils.isEmpty(answerGroup.getActionName()) && answerGroup.getActionName().startsWith(
                        "automate")) {
                    return new AutomateStep("automate").createFragment(pageData);
                }
            }
            return CalculatorFragment.newInstance(pageData);
        } else {
            return CalculatorFragment.newInstance(pageData);
        }
    }

    /**
     * Returns null for a null or blank action. The probe Step carries the action untrimmed, and a
     * non-negative index means an exact, case-sensitive match: "speaker" finds index 5, while
     * "Speaker" or " speaker" return null.
     */
    private Step findStep(String action) {
        Step selectedStep = null;
        if (action != null && !action.trim().isEmpty()) {
            int pos = Collections.binarySearch(steps, new Step(action), comparator);
            if (pos > -1) {
                selectedStep = steps.get(pos);
            }
        }
        return selectedStep;
    }
}
