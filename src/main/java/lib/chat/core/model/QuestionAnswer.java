package lib.chat.core.model;

/** A question answered before the chat opened, kept as JSON in "QUESTION_ANSWER_JSON" until the operator answers. */
public class QuestionAnswer {
    public int version;
    public String question;
    public String stanzaId;
}
