package in.solralio.dortavel.calculator.model;

import java.io.Serializable;

/**
 * A named answer attached to a selected option; the questionnaire sorts the chosen answers by
 * name to title the next step. An on-device test answers with one of its question's options
 * (its pass, fail or no-result option): the option's id and label.
 */
public class Answer implements Serializable, Comparable<Answer> {

    private final int id;
    private final String name;

    public Answer(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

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
