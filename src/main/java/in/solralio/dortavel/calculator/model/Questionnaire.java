/*
 * Holds the questionnaire's pages, questions, options and extra options, each added one at a time
 * and kept in insertion order until sortAll is called. The lookups getQuestion, getOption and
 * getExtraOption use binary search with comparators that match the sort orders: description for
 * questions and id for options. So sortAll must run after the last add and before any lookup, or
 * the searches can miss items that are present. Lookups return null when nothing matches and throw
 * CalculatorException for a null key. getPage tells a negative index apart from one past the end
 * by marking only the second as retryable.
 */
package in.solralio.dortavel.calculator.model;

import android.text.TextUtils;

import in.solralio.dortavel.calculator.exception.CalculatorException;
import in.solralio.dortavel.calculator.model.master.Part;
import in.solralio.dortavel.util.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Questionnaire {

    private List<QuotePage> pages = new ArrayList<QuotePage>();

    private List<CalculatorModel> questions = new ArrayList<CalculatorModel>();

    private List<QuoteOption> options = new ArrayList<>();
    private List<QuoteOption> extraOptions = new ArrayList<>();

    /**
     * Orders questions by description, ascending, which is the same order sortQuestions produces;
     * getQuestion's binary search depends on the two agreeing.
     */
    private Comparator<CalculatorModel> questionComparator = new Comparator<CalculatorModel>() {
        @Override
        public int compare(CalculatorModel nm2, CalculatorModel nm1) {
            return nm2.getDescription().compareTo(nm1.getDescription());
        }
    };

    /**
     * Orders options by ascending id, matching sortOptions and sortExtraOptions; for example ids 7
     * and 3 give 4, so 3 sorts first.
     */
    private Comparator<QuoteOption> optionComparator = new Comparator<QuoteOption>() {
        @Override
        public int compare(QuoteOption q1, QuoteOption q2) {
            return q1.getId() - q2.getId();
        }
    };

    /**
     * True only when the part exists and its diagnose key starts with "automate"; "automate_x"
     * gives true, while a null part, an empty key or "manual" gives false.
     */
    public boolean isAutomatedPart(Part part) {
        return (part == null
                || TextUtils.isEmpty(part.getDiagnoseKey())
                || !part.getDiagnoseKey().startsWith("automate")) ? false : true;
    }

    /**
     * Returns the first page whose id is exactly "automate", or null when none matches; pages with
     * empty ids are skipped without comparing.
     */
    public QuotePage getAutomatePage() {
        for (QuotePage page : pages) {
            String pageId = page.getPageId();

            if (TextUtils.isEmpty(pageId)) {
                continue;
            }

            if ("automate".equals(pageId)) {
                return page;
            }
        }
        return null;
    }

    public int getPageCount() {
        return (pages == null) ? 0 : pages.size();
    }

    public void addPage(QuotePage page) {

        // Logs the title and subtitle at verbose level before storing, so a null page fails here
        // before it reaches the list.
        UiUtils.logVerbose(page.getTitle() + "  " + page.getSubtitle());

        pages.add(page);
    }

    public void addQuestion(CalculatorModel question) {
        questions.add(question);
    }

    public void addOption(QuoteOption option) {
        options.add(option);
    }

    public void addExtraOption(QuoteOption extraOption) {
        extraOptions.add(extraOption);
    }

    /**
     * Each of the three lists is sorted on its own, so their order here does not matter; call this
     * once all adds are done.
     */
    public void sortAll() {
        sortQuestions();
        sortOptions();
        sortExtraOptions();
    }

    private void sortQuestions() {
        // An empty list needs no sorting, so the method returns early.
        if (questions == null || questions.isEmpty()) {
            return;
        }

        Collections.sort(questions, new Comparator<CalculatorModel>() {
            @Override
            public int compare(CalculatorModel lhs, CalculatorModel rhs) {
                return lhs.getDescription().compareTo(rhs.getDescription());
            }
        });
    }

    private void sortOptions() {
        if (options == null || options.isEmpty()) {
            return;
        }

        Collections.sort(options, new Comparator<QuoteOption>() {
            @Override
            public int compare(QuoteOption lhs, QuoteOption rhs) {
                return lhs.getId() - rhs.getId();
            }
        });
    }

    private void sortExtraOptions() {
        if (extraOptions == null || extraOptions.isEmpty()) {
            return;
        }

        Collections.sort(extraOptions, new Comparator<QuoteOption>() {
            @Override
            public int compare(QuoteOption lhs, QuoteOption rhs) {
                return lhs.getId() - rhs.getId();
            }
        });
    }

    /**
     * A negative index throws a plain exception; an index at or past the end, such as 3 for a list
     * of 3 pages, throws one marked retryable instead.
     */
    public QuotePage getPage(int pageIndex) throws CalculatorException {
        if (pageIndex < 0) {
            throw new CalculatorException(pageIndex + " Page index is not applicable for page list of size " + pages.size());
        }
        if (pageIndex >= pages.size()) {
            CalculatorException calculatorException = new CalculatorException(pageIndex + " Page index is not applicable for page list of size " + pages.size());
            calculatorException.setRetryable(true);
            throw calculatorException;

        }
        return pages.get(pageIndex);
    }

    public CalculatorModel getQuestion(String description) throws CalculatorException {
        if (description == null) {
            throw new CalculatorException("Question Id can't be null or empty");
        }
        // The probe carries only a description, because questionComparator compares nothing else.
        CalculatorModel needle = new CalculatorModel();
        needle.setDescription(description);

        int index = Collections.binarySearch(questions, needle, questionComparator);
        // Collections.binarySearch returns a negative insertion point on a miss, which is turned
        // into null here rather than used as an index.
        if (index < 0) {
            return null;
        }
        return questions.get(index);
    }

    public List<CalculatorModel> getQuestions(List<String> ids) throws CalculatorException {
        List<CalculatorModel> questionList = new ArrayList<CalculatorModel>();

        // Ids with no matching question are dropped, so the result can be shorter than ids; a null
        // id throws from getQuestion and stops the whole call.
        for (String id : ids) {

            CalculatorModel model = getQuestion(id);

            if (model != null) {
                questionList.add(model);
            }
        }

        return questionList;
    }

    public QuoteOption getOption(Integer optionId) throws CalculatorException {
        // The Integer is unboxed for setId, so null is rejected first with a CalculatorException.
        if (optionId == null) {
            throw new CalculatorException("Option Id can't be null or empty");
        }
        QuoteOption needle = new QuoteOption();
        needle.setId(optionId);

        int index = Collections.binarySearch(options, needle, optionComparator);
        if (index < 0) {
            return null;
        }
        return options.get(index);
    }

    public QuoteOption getExtraOption(Integer optionId) throws CalculatorException {
        if (optionId == null) {
            throw new CalculatorException("Option Id can't be null or empty");
        }
        QuoteOption needle = new QuoteOption();
        needle.setId(optionId);

        // Searches extraOptions instead of options, with the same id comparator, so
        // sortExtraOptions must have run.
        int index = Collections.binarySearch(extraOptions, needle, optionComparator);
        if (index < 0) {
            return null;
        }
        return extraOptions.get(index);
    }

    public List<QuoteOption> getOptions(List<Integer> ids, boolean isExtraParam) throws CalculatorException {
        List<QuoteOption> optionList = new ArrayList<QuoteOption>();

        for (Integer id : ids) {

            // isExtraParam chooses which sorted list to search; ids that are not found are left
            // out of the result.
            QuoteOption model = isExtraParam ? getExtraOption(id) : getOption(id);

            if (model != null) {
                optionList.add(model);
            }
        }

        return optionList;
    }
}
