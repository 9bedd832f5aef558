package in.solralio.dortavel.calculator.model;

import java.io.Serializable;

/**
 * A named answer attached to a selected option; the questionnaire sorts the chosen answers by
 * name to title the next step.
 */
public class Answer implements Serializable, Comparable<Answer> {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(Answer o) {
        String other = o.getName();
        if (name == null) {
            return other == null ? 0 : -1;
        }
        return other == null ? 1 : name.compareTo(other);
    }
}
