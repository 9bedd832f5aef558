package in.solralio.dortavel.calculator.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One question of a calculator page: a part or extra param of the product line, with its
 * options (variations), the option chosen and the settings of the on-device test that may
 * answer it.
 */
public class AnswerGroup implements Serializable {

    private String id;
    private String expressionName;
    private String label;
    private byte showLabel;
    private byte visibility;
    private String helpText;
    private String contentDeliveryNetwork;
    private String imageUri;
    private String imageName;
    private int uiType;
    private boolean required;
    private String errorMessage;
    private String diagnoseKey;
    private int diagnoseSuccessId;
    private int diagnoseFailureId;
    private int diagnoseNoResultId;
    private Map<String, String> extraData;
    private List<Integer> variationIds;
    private int order;
    private String prompt;
    private boolean extraParam;
    private int spanSize;
    private List<ActionRequest> options;
    private final List<ActionRequest> selectedOptions = new ArrayList<>();
    private String testKey;
    private String code;
    private String description;
    private String image;
    private String message;
    private String instructions;
    private String icon;
    private int failValue;
    private int defaultValue;
    private int passValue;
    private String hint;
    private int displayMode;
    private String answerText;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionId() {
        return id;
    }

    public String getGroupId() {
        return id;
    }

    public void setGroupId(String groupId) {
        this.id = groupId;
    }

    public void setExpressionName(String expressionName) {
        this.expressionName = expressionName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return label;
    }

    public String getTitle() {
        return label;
    }

    public void setTitle(String title) {
        this.label = title;
    }

    public void setShowLabel(byte showLabel) {
        this.showLabel = showLabel;
    }

    public void setVisibility(byte visibility) {
        this.visibility = visibility;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getHelpMessage() {
        return helpText;
    }

    public void setHelpMessage(String helpMessage) {
        this.helpText = helpMessage;
    }

    public void setContentDeliveryNetwork(String contentDeliveryNetwork) {
        this.contentDeliveryNetwork = contentDeliveryNetwork;
    }

    public void setCdnUrl(String cdnUrl) {
        this.contentDeliveryNetwork = cdnUrl;
    }

    public String getImageType() {
        return contentDeliveryNetwork;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getImagePath() {
        return imageUri;
    }

    public void setImagePath(String imagePath) {
        this.imageUri = imagePath;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageType(String imageType) {
        this.contentDeliveryNetwork = imageType;
    }

    /** The question's UI type id (see UiType), given as the part's type. */
    public int getUiType() {
        return uiType;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public void setType(int type) {
        this.uiType = type;
    }

    /** The on-device test that answers this question (see StepFactory), given as its diagnose key. */
    public String getActionName() {
        return diagnoseKey;
    }

    public String getType() {
        return diagnoseKey;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getDiagnoseKey() {
        return diagnoseKey;
    }

    public void setDiagnoseKey(String diagnoseKey) {
        this.diagnoseKey = diagnoseKey;
    }

    public int getDiagnoseSuccessId() {
        return diagnoseSuccessId;
    }

    public void setDiagnoseSuccessId(int diagnoseSuccessId) {
        this.diagnoseSuccessId = diagnoseSuccessId;
    }

    public int getDiagnoseFailureId() {
        return diagnoseFailureId;
    }

    public void setDiagnoseFailureId(int diagnoseFailureId) {
        this.diagnoseFailureId = diagnoseFailureId;
    }

    public void setDiagnoseNoResultId(int diagnoseNoResultId) {
        this.diagnoseNoResultId = diagnoseNoResultId;
    }

    public void setExtraData(Map<String, String> extraData) {
        this.extraData = extraData;
    }

    public Map<String, String> getParams() {
        return extraData;
    }

    public List<Integer> getVariationIds() {
        return variationIds;
    }

    public void setVariationIds(List<Integer> variationIds) {
        this.variationIds = variationIds;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public boolean isExtraParam() {
        return extraParam;
    }

    public void setExtraParam(boolean extraParam) {
        this.extraParam = extraParam;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public List<ActionRequest> getOptions() {
        return options;
    }

    public void setOptions(List<ActionRequest> options) {
        this.options = options;
    }

    public List<ActionRequest> getVariations() {
        return options;
    }

    public void setVariations(List<ActionRequest> variations) {
        this.options = variations;
    }

    public List<ActionRequest> getAnswers() {
        return options;
    }

    public void setAnswers(List<ActionRequest> answers) {
        this.options = answers;
    }

    /** The options chosen, a live list (empty when none is). */
    public List<ActionRequest> getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelectedOption(ActionRequest option) {
        selectedOptions.clear();
        if (option != null) {
            selectedOptions.add(option);
        }
    }

    public void setSelectedVariation(ActionRequest variation) {
        setSelectedOption(variation);
    }

    public void setAnswer(ActionRequest answer) {
        setSelectedOption(answer);
    }

    /** The answer of the chosen option, or null when none is chosen. */
    public Answer getAnswer() {
        return selectedOptions.isEmpty() ? null : selectedOptions.get(0).getAnswer();
    }

    public String getTestKey() {
        return testKey;
    }

    public void setTestKey(String testKey) {
        this.testKey = testKey;
    }

    public String getKey() {
        return testKey;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getFailValue() {
        return failValue;
    }

    public void setFailValue(int failValue) {
        this.failValue = failValue;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getPassValue() {
        return passValue;
    }

    public String getHint() {
        return hint;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /** The option an on-device test gives when it passes ("dp"), as an answer; null when there is none. */
    public Answer getPositiveAnswer() {
        return answerOf(diagnoseSuccessId);
    }

    /** The option an on-device test gives when it fails ("df"). */
    public Answer getNegativeAnswer() {
        return answerOf(diagnoseFailureId);
    }

    /** The option recorded before the test has a result, and kept when it is skipped ("dnr"). */
    public Answer getDefaultAnswer() {
        return answerOf(diagnoseNoResultId);
    }

    private Answer answerOf(int optionId) {
        if (options != null) {
            for (ActionRequest option : options) {
                if (option.getId() == optionId) {
                    return new Answer(option.getId(), option.getLabel());
                }
            }
        }
        return null;
    }

    public String getAnswerText() {
        return answerText;
    }
}
