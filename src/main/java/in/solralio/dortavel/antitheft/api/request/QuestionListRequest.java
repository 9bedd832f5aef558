/*
 * Carries only the inherited device id and server key, and isValid passes for every url.
 */
package in.solralio.dortavel.antitheft.api.request;

public class QuestionListRequest extends AntiTheftBaseApiRequest {

    @Override
    public boolean isValid(String apiUrl) {
        return true;
    }
}
