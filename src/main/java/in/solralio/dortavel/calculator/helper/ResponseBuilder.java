/*
 * Turns a CalculatorResponse into the pages, items and variations held in result, all during
 * construction. Subclasses only page through result afterwards. Each category becomes a PageData
 * whose item ids refer to AnswerGroups registered in result. Each item's choices are registered in
 * a regular or extra variation pool. In diagnose mode, parts with a diagnose key may be moved into
 * separate automate pages. create() chooses RuleResponseBuilder or SequentialBuilder.
 */
package in.solralio.dortavel.calculator.helper;

import android.text.TextUtils;

import in.solralio.dortavel.calculator.api.response.CalculatorResponse;
import in.solralio.dortavel.calculator.exception.CalculatorException;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.CategoryList;
import in.solralio.dortavel.calculator.model.PageData;
import in.solralio.dortavel.calculator.model.master.CalculatorResponseConfig;
import in.solralio.dortavel.calculator.model.master.ExtraParam;
import in.solralio.dortavel.calculator.model.master.ParamItem;
import in.solralio.dortavel.calculator.model.master.Part;
import in.solralio.dortavel.calculator.model.master.ProductLineCategory;
import in.solralio.dortavel.calculator.model.master.RuleResponse;
import in.solralio.dortavel.calculator.model.master.Variation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ResponseBuilder {


    /**
     * Shared with subclasses; filled completely by the constructor before any subclass code runs.
     */
    protected final CategoryList result = new CategoryList();
    protected final boolean diagnoseMode;

    public ResponseBuilder(CalculatorResponse response, boolean diagnoseMode) throws CalculatorException {
        // Must be assigned before buildCategories, which reads it for skipping categories and for
        // automation.
        this.diagnoseMode = diagnoseMode;

        buildCategories(response.getCategories(),
                response.getConfigPart(),
                response.getConfigEPart());
    }

    public static ResponseBuilder create(CalculatorResponse response, boolean diagnoseMode) throws CalculatorException {
        ResponseBuilder builder;

        List<RuleResponse> ruleResponses = response.getRules();
        // Rules are used only outside diagnose mode. Any exception from RuleResponseBuilder falls
        // back to sequential paging.
        if (ruleResponses != null && ruleResponses.size() > 0 && !diagnoseMode) {
            try {
                builder = new RuleResponseBuilder(response,diagnoseMode);
            } catch (Exception e) {
                builder = new SequentialBuilder(response, diagnoseMode);
            }
        } else {
            builder = new SequentialBuilder(response, diagnoseMode);
        }

        return builder;
    }

    /**
     * Reported by each subclass from its own paging state.
     */
    public abstract int getPosition();

    public boolean isDiagnoseMode() {
        return diagnoseMode;
    }

    public abstract int getTotalCount();

    /**
     * The mappings argument is passed to the subclass, which decides how, or whether, to use it.
     */
    public abstract PageData nextCategory(List<Integer> mappings) throws CalculatorException;

    public abstract void moveBack() throws CalculatorException;

    private void buildCategories(List<ProductLineCategory> categoryList,
                                 List<CalculatorResponseConfig> validationConfigItems,
                                 List<CalculatorResponseConfig> variations) throws CalculatorException {
        if (categoryList == null || categoryList.isEmpty()) {
            // A response with no categories cannot be built; create() propagates this from either
            // builder.
            throw new CalculatorException("Product Line Category can't be null or empty");
        }
        Map<String, Integer> mappings = buildPartIdMap(validationConfigItems,
                variations);

        for (ProductLineCategory category : categoryList) {
            // Categories with skipOnDiagnose of 1 are left out only in diagnose mode.
            if (diagnoseMode && category.getSkipOnDiagnose() == 1) {
                continue;
            }
            PageData data = new PageData();
            data.setTitle(category.getCategoryName());
            data.setSubTitle(category.getSubTitle());
            data.setOrder(category.getProductLineOrder());
            if (!TextUtils.isEmpty(category.getPrompt())) {
                data.setPrompt(category.getPrompt());
            }
            // buildItemIds can add automate pages to result before this category's own page is
            // added below.
            data.setItemIds(buildItemIds(category.getParamItemList(), mappings));
            result.addCategory(data);
        }
        // Called once, after every category and automate page has been added.
        result.finalizeCategories();
    }

    /**
     * Maps a part id to its preselected variation id. Config parts use the bare id and extra parts
     * use an "_e" prefix: part 7 gives key "7" and extra part 7 gives "_e7". A later entry with
     * the same key replaces an earlier one.
     */
    private Map<String, Integer> buildPartIdMap(List<CalculatorResponseConfig> partIds, List<CalculatorResponseConfig> extraPartIds) {
        Map<String, Integer> mappings = new HashMap<>();
        if (partIds != null && partIds.size() > 0) {
            for (CalculatorResponseConfig item : partIds) {
                mappings.put(String.valueOf(item.getPartId()), item.getVariationId());
            }
        }
        if (extraPartIds != null && extraPartIds.size() > 0) {
            for (CalculatorResponseConfig item : extraPartIds) {
                mappings.put(String.valueOf("_e" + item.getPartId()), item.getVariationId());
            }
        }
        return mappings;
    }

    /**
     * Registers each item in result, attaches any preselected variation and returns the ids that
     * stay on this page. Automated parts are registered but left out of the returned ids.
     */
    private List<String> buildItemIds(List<ParamItem> paramItems, Map<String, Integer> variationMap) {
        List<String> ids = new ArrayList<>();
        ActionRequest variation;
        for (ParamItem item : paramItems) {
            variation = null;
            // A preselection is found only when the item's getId() equals a map key exactly.
            if (variationMap != null && variationMap.containsKey(item.getId())) {
                variation = findVariation(item.getVariations(),
                        variationMap.get(item.getId()),
                        item.getContentDeliveryNetwork());
            }
            if (item instanceof Part) {
                final Part part = (Part) item;
                addPart(part, variation);
                if (shouldAutomate(part, paramItems)) {
                    addAutomatedPart(part);
                    continue;
                }
            }
            if (item instanceof ExtraParam) {
                addExtraParam((ExtraParam) item, variation);
            }
            ids.add(item.getId());
        }
        return ids;
    }

    /**
     * Automation applies only in diagnose mode, to a part with a diagnose key, on a page with more
     * than one item. A part alone on its page stays where it is.
     */
    private boolean shouldAutomate(Part part, List<ParamItem> paramItems) {
        return diagnoseMode && !TextUtils.isEmpty(part.getDiagnoseKey())
                && paramItems.size() > 1;
    }

    /**
     * When result reports the part as automated and an automate page exists, the part's id is
     * appended to that page. When none exists, a new page typed "automate" is created. Otherwise
     * the part gets an untyped page of its own. New pages take their title, order and prompt from
     * the part.
     */
    private void addAutomatedPart(Part part) {
        PageData automate;
        if (result.isAutomated(part)) {
            automate = result.getAutomateCategory();
            if (automate != null) {
                automate.getItemIds().add(part.getId());
                return;
            } else {
                automate = new PageData();
                automate.setType("automate");
            }
        } else {
            automate = new PageData();
        }

        automate.setTitle(part.getLabel());
        automate.setOrder(part.getOrder());
        if (!TextUtils.isEmpty(part.getPrompt())) {
            automate.setPrompt(part.getPrompt());
        }

        List<String> ids = new ArrayList<>();
        ids.add(part.getId());
        automate.setItemIds(ids);
        result.addCategory(automate);
    }

    private ActionRequest findVariation(List<Variation> list, Integer id, String path) {
        ActionRequest variation = null;
        // A null, zero or negative id means no preselection, and null is returned.
        if (id != null && id > 0 && list != null && list.size() > 0) {
            for (Variation item : list) {
                if (item.getVariationId() == id) {
                    variation = new ActionRequest();
                    variation.setContentDeliveryNetwork(path);
                    variation.setImageUri(item.getImageUrl());
                    variation.setImageName(item.getImageName());
                    variation.setDescription(item.getHelpText());
                    variation.setId(item.getVariationId());
                    variation.setLabel(item.getName());
                    variation.setExtraData(item.getExtraData());
                    // The first variation with a matching id wins.
                    break;
                }
            }
        }
        return variation;
    }

    /**
     * Copies the part's fields into a new AnswerGroup, registers its variations in the regular
     * pool and attaches the preselected variation when one was found.
     */
    private void addPart(Part part, ActionRequest action) {
        AnswerGroup item = new AnswerGroup();
        item.setId(part.getId());
        item.setExpressionName(part.getExpressionName());
        item.setLabel(part.getLabel());
        item.setShowLabel(part.getShowLable());
        item.setVisibility(part.getPartVisibility());
        item.setHelpText(part.getHelpText());
        item.setContentDeliveryNetwork(part.getContentDeliveryNetwork());
        item.setImageUri(part.getImageUri());
        item.setImageName(part.getImageName());
        item.setType(part.getType());
        item.setRequired(part.isRequired());
        item.setErrorMessage(part.getErrorMessage());
        item.setDiagnoseKey(part.getDiagnoseKey());
        item.setDiagnoseSuccessId(part.getDiagnoseSuccessId());
        item.setDiagnoseFailureId(part.getDiagnoseFailureId());
        item.setDiagnoseNoResultId(part.getDiagnoseNoResultId());
        item.setExtraData(part.getExtraData());

        List<Integer> variations = buildVariations(part.getContentDeliveryNetwork(),
                part.getVariations(),
                false);

        item.setVariationIds(variations);
        item.setOrder(part.getOrder());
        if (!TextUtils.isEmpty(part.getPrompt())) {
            item.setPrompt(part.getPrompt());
        }

        if (action != null) {
            item.setSelectedVariation(action);
        }
        result.addItem(item);
    }

    private void addExtraParam(ExtraParam param, ActionRequest variation) {
        AnswerGroup item;
        item = new AnswerGroup();
        // Marked as extra before buildVariations, which reads this flag to send the variations to
        // the extra pool.
        item.setExtraParam(true);
        item.setId(param.getId());
        item.setExpressionName(param.getExpressionName());
        item.setLabel(param.getLabel());
        item.setShowLabel(param.getShowLable());
        item.setVisibility(param.getExtraParamVisibility());
        item.setType(param.getType());
        item.setHelpText(param.getHelpText());
        item.setRequired(param.isRequired());
        item.setErrorMessage(param.getErrorMessage());

        List<Integer> variations = buildVariations(param.getContentDeliveryNetwork(),
                param.getVariations(),
                item.isExtraParam());

        item.setVariationIds(variations);
        item.setExtraData(param.getExtraData());
        item.setOrder(param.getOrder());
        if (!TextUtils.isEmpty(param.getPrompt())) {
            item.setPrompt(param.getPrompt());
        }

        if (variation != null) {
            item.setSelectedVariation(variation);
        }
        result.addItem(item);
    }

    /**
     * Returns the variation ids in input order and registers one ActionRequest per variation. A
     * null or empty list yields an empty id list and registers nothing.
     */
    private List<Integer> buildVariations(String cdn, List<Variation> variations, boolean
            isExtra) {
        List<Integer> part = new ArrayList<>();

        if (variations != null && !variations.isEmpty()) {
            ActionRequest request;
            for (Variation v : variations) {
                part.add(v.getVariationId());
                request = new ActionRequest();
                request.setId(v.getVariationId());
                request.setLabel(v.getName());
                // Image fields are set only when a CDN path is given.
                if (cdn != null) {
                    request.setContentDeliveryNetwork(cdn);
                    request.setImageUri(v.getImageUrl());
                    request.setImageName(v.getImageName());
                }
                request.setType(v.getType());
                if (!TextUtils.isEmpty(v.getPrompt())) {
                    request.setPrompt(v.getPrompt());
                }
                request.setDescription(v.getHelpText());
                request.setExtraData(v.getExtraData());
                if (isExtra) {
                    result.addExtraVariation(request);
                } else {
                    result.addVariation(request);
                }
            }
        }
        return part;
    }
}
