/*
 * Request carrying one answerList string beside the inherited device id and server key. It is
 * valid only when ValidationUtils.isEmpty reports answerList as not empty, and the url is ignored.
 */
package in.solralio.dortavel.antitheft.api.request;

import in.solralio.api.client.util.ValidationUtils;

public class SecurityAnsUpdateRequest extends AntiTheftBaseApiRequest {

    private String answerList;

    public String getAnswerList() {
        return answerList;
    }

    public void setAnswerList(String answerList) {
        this.answerList = answerList;
    }

    @Override
    public boolean isValid(String apiUrl) {
        return !ValidationUtils.isEmpty(answerList);
    }
}
