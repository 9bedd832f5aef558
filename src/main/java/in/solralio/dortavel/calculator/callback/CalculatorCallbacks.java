package in.solralio.dortavel.calculator.callback;

import in.solralio.dortavel.calculator.model.ActionRequest;

/**
 * What a calculator screen asks of the activity that hosts it: the progress spinner, the bottom
 * bar and its button, the price shown, and the answers given.
 */
public interface CalculatorCallbacks {

    void setProgressVisible(boolean isVisible);

    void updateBottomButton(int visibility, int backgroundResId, int textColorResId, String text);

    void showPriceText(String actualPrice);

    void setProgressVisibility(int visibility);

    void onAnswerSelected(String answerId, ActionRequest request, boolean next);

    void onAnswerPreset(String answerId, ActionRequest request);
}
