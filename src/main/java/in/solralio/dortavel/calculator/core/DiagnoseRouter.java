/*
 * Picks the screen for a questionnaire page. In diagnose mode the router reads each question's
 * footer, which PageFlow fills with a part's diagnose key, and hands the page to the registered
 * PageFactory whose name matches that key, or to a new automate factory when a key starts with
 * "automate". Any other page, and every page outside diagnose mode, becomes a CalculatorFragment.
 * Factories are registered and sorted once in the constructor, and lookups binary-search that
 * sorted list.
 */
package in.solralio.dortavel.calculator.core;

import android.text.TextUtils;

import in.solralio.dortavel.calculator.factory.AutomatePageFactory;
import in.solralio.dortavel.calculator.factory.FinalPageFactory;
import in.solralio.dortavel.calculator.factory.IntroPageFactory;
import in.solralio.dortavel.calculator.factory.PageFactory;
import in.solralio.dortavel.calculator.factory.ResultPageFactory;
import in.solralio.dortavel.calculator.factory.SummaryPageFactory;
import in.solralio.dortavel.calculator.diagnose.VolumePageFactory;
import in.solralio.dortavel.calculator.factory.WelcomePageFactory;
import in.solralio.dortavel.calculator.fragment.CalculatorFragment;
import in.solralio.dortavel.calculator.fragment.QuestionFragment;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuotePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DiagnoseRouter {
    /**
     * Orders factories by getName using String.compareTo. It must give the same order as the sort
     * in the constructor, because binarySearch in findDiagnosis relies on the list being sorted by
     * this comparator.
     */
    private final Comparator<PageFactory> nameComparator = new Comparator<PageFactory>() {
        @Override
        public int compare(PageFactory perform, PageFactory t1) {
            return perform.getName().compareTo(t1.getName());
        }
    };
    private final List<PageFactory> diagnoses;

    public DiagnoseRouter() {
        diagnoses = new ArrayList<>();
        registerDiagnoses();
        // Registration order is not alphabetical, so this sort is what makes the binary search in
        // findDiagnosis valid.
        Collections.sort(diagnoses, new Comparator<PageFactory>() {
            @Override
            public int compare(PageFactory perform, PageFactory t1) {
                return perform.getName().compareTo(t1.getName());
            }
        });
    }

    private void registerDiagnoses() {
        diagnoses.add(new SummaryPageFactory("audio_jack"));
        diagnoses.add(new IntroPageFactory("screen_broken"));
        diagnoses.add(new WelcomePageFactory("display_touch"));
        diagnoses.add(new FinalPageFactory("speaker"));
        diagnoses.add(new VolumePageFactory("volume"));
        diagnoses.add(new ResultPageFactory("device_age"));
        diagnoses.add(new AutomatePageFactory("automate"));
    }

    public QuestionFragment route(QuotePage page, boolean isDiagnose) {
        if (isDiagnose) {
            PageFactory activity;
            List<CalculatorModel> questions = page.getQuestions();
            // Find a diagnosis registered for one of the questions' keys
            for (CalculatorModel partItem : questions) {
                // The first question in page order whose key finds a factory decides the page, and
                // later questions are not checked.
                activity = findDiagnosis(partItem.getFooter());
                if (activity != null) {
                    return activity.create(page);
                }
            }
            // None registered, fall back to the automate page for automate keys
            for (CalculatorModel partItem : questions) {
                if (!TextUtils.isEmpty(partItem.getFooter())
                        && partItem.getFooter().startsWith("automate")) {
                    // A footer such as "automate_gps" with no exactly matching registered name
                    // lands here.
                    return new AutomatePageFactory("automate").create(page);
                }
            }
        }
        return CalculatorFragment.newInstance(page);
    }

    private PageFactory findDiagnosis(String lookup) {
        if (lookup == null || lookup.trim().isEmpty()) {
            return null;
        }
        // The key is a throwaway PageFactory built from the lookup text and compared only by name.
        // binarySearch returns the index on a hit and a negative value on a miss, and the check
        // below turns a miss into null.
        int position = Collections.binarySearch(diagnoses, new PageFactory(lookup), nameComparator);
        PageFactory factory = null;
        if (position > -1) {
            factory = diagnoses.get(position);
        }
        return factory;
    }
}
