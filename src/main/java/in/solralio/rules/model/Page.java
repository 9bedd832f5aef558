/*
 * Data holder for one page of a questionnaire: a list of questions plus display texts (title,
 * subtitle, image, help text, prompt) handed to the constructor.
 */
package in.solralio.rules.model;

import java.util.List;

public class Page{
    private String pageId;
    private final List<Question> questions;
    private String title;
    private String image;
    private String helpText;
    private String subTitle;
    private String prompt;

    /**
     * Parameter order differs from field order: subTitle comes before image here.
     */
    public Page(List<Question> questions, String title, String subTitle, String image,
                String helpText, String prompt) {
        // The list is stored by reference, so later changes made by the caller show through
        // getQuestions.
        this.questions = questions;
        this.title = title;
        this.image = image;
        this.helpText = helpText;
        this.subTitle = subTitle;
        this.prompt = prompt;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPrompt() {
        return prompt;
    }

    @Override
    public String toString() {
        // Includes pageId, image and helpText, which have no getters.
        return "Page{" +
                "pageId='" + pageId + '\'' +
                ", questions=" + questions +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", helpText='" + helpText + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", prompt='" + prompt + '\'' +
                '}';
    }
}
