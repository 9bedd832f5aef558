/*
 * A question identified by its id, with an integer priority, a list of integer variations, a flag
 * and a mutable consumedBy marker. Equality and hashing use only the id, while natural ordering
 * uses only priority. Two questions with different ids but the same priority therefore compare as
 * 0 yet are not equal.
 */
package in.solralio.rules.model;

import in.solralio.rules.exception.RuleDefinitionException;

import java.util.List;

public class Question implements Comparable{
    private final String questionId;
    private final int priority;
    private final List<Integer> variations;
    private int consumedBy;
    private boolean eparam;

    /**
     * Only eparam exactly 1 sets the flag; 0, 2 or -1 all leave it false.
     */
    public Question(String questionId, int priority, List<Integer> variations, int eparam) {
        this.questionId = questionId;
        this.priority = priority;
        this.variations = variations;
        this.eparam = eparam == 1;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getPriority() {
        return priority;
    }

    public List<Integer> getVariations() {
        return variations;
    }

    public boolean hasEparam() {
        return eparam;
    }

    @Override
    public String toString() {
        return "Question{" +
                "questionId='" + questionId + '\'' +
                ", priority=" + priority +
                ", variations=" + variations +
                ", consumedBy=" + consumedBy +
                ", isEparam=" + eparam +
                '}';
    }

    /**
     * Rejects a null or empty id; Rule.validate calls this for each of its questions.
     */
    protected void validate() throws RuleDefinitionException {
        if (questionId == null || questionId.isEmpty())
            throw new RuleDefinitionException("Question Id cannot be null");
    }

    public void setConsumedBy(int id) {
        consumedBy = id;
    }

    public int getConsumedBy() {
        return consumedBy;
    }

    /**
     * Orders ascending by priority and treats null as equal: priority 3 against 5 gives -1, and 5
     * against 5 gives 0.
     */
    public int comparePriority(Question other){
        if(other == null || other.getPriority() == priority)
            return 0;
        else
            return priority > other.getPriority()? 1:-1;
    }

    @Override
    public int compareTo(Object o) {
        // Any argument that is not a Question throws ClassCastException here.
        return comparePriority(((Question) o));
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj ? true : !(obj instanceof Question) ? false
                : questionId.equals(((Question)obj).questionId);
    }

    @Override
    public int hashCode() {
        return questionId.hashCode();
    }
}
