/*
 * Turns a RepairCalcResponse into the PageData shown by RepairCalcFragment, all within the
 * constructor. The title and subtitle are copied, the saved config becomes a map from part id to
 * variation id, and each part becomes an AnswerGroup whose variations are its options. When the
 * map holds a positive variation id for a part and that variation exists, a separately built
 * option for it becomes the group's selection. getCalcPage returns the page, which is never null.
 */
package in.solralio.dortavel.calculator.repair.calculator;

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;
import in.solralio.dortavel.calculator.model.master.CalculatorResponseConfig;
import in.solralio.dortavel.calculator.model.master.Part;
import in.solralio.dortavel.calculator.model.master.Variation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairCalcMapper {

    private PageData calcPage;

    public RepairCalcMapper(RepairCalcResponse response) {
        calcPage = new PageData();
        calcPage.setTitle(response.getTitle());
        calcPage.setSubTitle(response.getSubTitle());

        // Built first because addParts needs it to preselect saved variations.
        Map<String, Integer> partIdVariantIdMap = buildVariationMap(response.getConfigPart());

        addParts(response.getParts(), partIdVariantIdMap);
    }

    public static RepairCalcMapper fromResponse(RepairCalcResponse response) {
        return new RepairCalcMapper(response);
    }

    public PageData getCalcPage() {
        return calcPage;
    }

    private void addParts(List<Part> parts, Map<String, Integer> partIdVariantIdMap) {
        // With no parts the page's groups are never set, so the page keeps whatever groups
        // PageData starts with.
        if (parts != null && !parts.isEmpty()) {
            List<AnswerGroup> answerGroups = new ArrayList<>();
            for (Part part : parts) {
                AnswerGroup group = new AnswerGroup();
                group.setId(part.getId());
                group.setType(part.getType());
                group.setOrder(part.getOrder());
                group.setShowLabel(part.getShowLable());
                group.setLabel(part.getLabel());
                group.setHelpText(part.getHelpText());
                group.setExpressionName(part.getExpressionName());
                group.setCdnUrl(part.getContentDeliveryNetwork());
                group.setImageName(part.getImageName());
                group.setImageUri(part.getImageUri());
                group.setSpanSize(part.getSpanSize());

                // Every option of a part shares the part's CDN url.
                List<ActionRequest> actionRequestList = mapVariations(part.getVariations(), part.getContentDeliveryNetwork());
                group.setOptions(actionRequestList);

                if (partIdVariantIdMap != null) {
                    String partId = part.getId();
                    // Only parts whose id appears in the config can get a saved selection; a
                    // missing or unmatched variation leaves the group unselected.
                    if (partIdVariantIdMap.containsKey(partId)) {
                        Integer variationId = partIdVariantIdMap.get(partId);
                        ActionRequest savedActionRequest =
                                findVariation(part.getVariations(), variationId, part.getContentDeliveryNetwork());
                        if (savedActionRequest != null) {
                            group.setSelectedOption(savedActionRequest);
                        }
                    }
                }

                answerGroups.add(group);
            }
            calcPage.setGroups(answerGroups);
        }
    }

    private Map<String, Integer> buildVariationMap(List<CalculatorResponseConfig> partVariations) {
        // Keys are config part ids turned into strings so they match Part.getId(); for example
        // partId 12 with variationId 5 maps "12" to 5, and when two entries share a part id the
        // later one wins.
        Map<String, Integer> partIdVariantIdMap = new HashMap<>();
        if (partVariations != null && partVariations.size() > 0) {
            for (CalculatorResponseConfig config : partVariations) {
                partIdVariantIdMap.put(String.valueOf(config.getPartId()), config.getVariationId());
            }
        }
        return partIdVariantIdMap;
    }

    private List<ActionRequest> mapVariations(List<Variation> variations, String uri) {
        List<ActionRequest> optionList = new ArrayList<>();
        if (variations != null && !variations.isEmpty()) {
            for (Variation variation : variations) {
                // Options built here get no value, unlike the saved option from findVariation,
                // which takes the variation's priority as its value.
                ActionRequest actionRequest = new ActionRequest();
                actionRequest.setId(variation.getVariationId());
                actionRequest.setName(variation.getName());

                actionRequest.setCdnUrl(uri);
                actionRequest.setImage(variation.getImageUrl());
                actionRequest.setLabel(variation.getName());
                actionRequest.setVariationOptions(variation.getVariationHints());

                optionList.add(actionRequest);
            }
        }
        return optionList;
    }

    // Builds the option for the variation saved in the config, or null when it is not found.
    private ActionRequest findVariation(List<Variation> variations, Integer variationId, String uri) {
        // A null or non-positive id never matches, so no option is built.
        if (variationId != null && variationId > 0) {
            if (variations != null && variations.size() > 0) {
                for (Variation variation : variations) {
                    // The Integer is unboxed for the comparison, and the first variation with that
                    // id is used.
                    if (variation.getVariationId() == variationId.intValue()) {
                        ActionRequest actionRequest = new ActionRequest();
                        actionRequest.setCdnUrl(uri);
                        actionRequest.setImage(variation.getImageUrl());
                        actionRequest.setLabel(variation.getName());
                        actionRequest.setVariationOptions(variation.getVariationHints());
                        // The variation's priority is stored as the option's value; VariantHolder
                        // displays getValue() of a group's first selected option.
                        actionRequest.setValue(variation.getPriority());
                        actionRequest.setId(variation.getVariationId());
                        actionRequest.setName(variation.getName());
                        return actionRequest;
                    }
                }
            }
        }
        return null;
    }
}
