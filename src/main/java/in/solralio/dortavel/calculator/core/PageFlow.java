/*
 * Turns a CalculatorResponse into a Questionnaire and leaves page navigation to subclasses. The
 * constructor makes one page per product-line category, whose choices are the ids of its
 * parameters. Every Part and ExtraParam becomes a question, and every variation becomes an option:
 * parts fill the regular pool and extra params the extra pool, which subclasses read back by id.
 * In diagnose mode, categories marked to skip are dropped and diagnosable parts move to pages of
 * their own.
 */
package in.solralio.dortavel.calculator.core;

import android.text.TextUtils;

import in.solralio.dortavel.calculator.api.response.CalculatorResponse;
import in.solralio.dortavel.calculator.exception.CalculatorException;
import in.solralio.dortavel.calculator.model.CalculatorModel;
import in.solralio.dortavel.calculator.model.QuoteOption;
import in.solralio.dortavel.calculator.model.QuotePage;
import in.solralio.dortavel.calculator.model.Questionnaire;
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

public abstract class PageFlow {
	protected final Questionnaire model;
	protected final boolean diagnose;

	public abstract int getPageIndex();
	public abstract QuotePage nextPage(List<Integer> answers) throws CalculatorException;
	public abstract void goBack() throws CalculatorException;
	public abstract int getPageCount();

	public PageFlow(CalculatorResponse response, boolean diagnose)
			throws CalculatorException {
		this.model = new Questionnaire();
		this.diagnose = diagnose;
		buildCategories(response.getCategories(), response.getConfigPart(), response.getConfigEPart());
	}

	public static PageFlow create(CalculatorResponse response, boolean diagnose)
			throws CalculatorException {
		List<RuleResponse> rules = response.getRules();
		// Any exception while building the rule flow, a rule validation failure included, falls
		// back to the linear flow. The fallback rebuilds the questionnaire from scratch, so an
		// error from buildCategories, such as an empty category list, is thrown again by the
		// linear constructor.
		if (rules != null && rules.size() > 0) {
			try{
				return new RuleBasedFlow(response, diagnose);
			}catch (Exception e){
				return new LinearPageFlow(response, diagnose);
			}
		} else {
			return new LinearPageFlow(response, diagnose);
		}
	}

	public boolean isDiagnose() {
		return diagnose;
	}

	private void buildCategories(List<ProductLineCategory> categories,
								 List<CalculatorResponseConfig> partConfig,
								 List<CalculatorResponseConfig> ePartConfig)
			throws CalculatorException {
		if (categories == null || categories.isEmpty()) {
			throw new CalculatorException("Product Line Category can't be null or empty");
		}
		Map<String, Integer> variationMap = buildVariationMap(partConfig, ePartConfig);
		for (ProductLineCategory category : categories) {
			if (diagnose && category.getSkipOnDiagnose() == 1) {
				continue;
			}
			QuotePage page = new QuotePage();
			page.setTitle(category.getCategoryName());
			page.setSubtitle(category.getSubTitle());
			page.setPosition(category.getProductLineOrder());
			if(!TextUtils.isEmpty(category.getPrompt())) {
				page.setDetail(category.getPrompt());
			}
			page.setChoices(buildParams(category.getParamItemList(), variationMap));
			model.addPage(page);
		}
		// Diagnose pages are added inside buildParams, before the category page that held them, so
		// this single sort over every page runs after both kinds are in.
		model.sortAll();
	}

	/**
	 * Maps a part id to its configured variation id. Part configs use the id as is and extra-part
	 * configs get an "_e" prefix, so part 12 gives key "12" and extra part 12 gives "_e12".
	 * buildParams looks these keys up by getId, and when two configs share a key the later one
	 * wins.
	 */
	private Map<String, Integer> buildVariationMap(List<CalculatorResponseConfig> partConfig,
												   List<CalculatorResponseConfig> ePartConfig) {
		Map<String, Integer> variationMap = new HashMap<>();
		if (partConfig != null && partConfig.size() > 0) {
			for (CalculatorResponseConfig config : partConfig) {
				variationMap.put(String.valueOf(config.getPartId()), config.getVariationId());
			}
		}
		if (ePartConfig != null && ePartConfig.size() > 0) {
			for (CalculatorResponseConfig config : ePartConfig) {
				variationMap.put(String.valueOf("_e" + config.getPartId()), config.getVariationId());
			}
		}
		return variationMap;
	}

	private List<String> buildParams(List<ParamItem> params, Map<String, Integer> variationMap) {
		List<String> paramMap = new ArrayList<>();
		for (ParamItem paramItem : params) {
			QuoteOption option = null;
			// Only a configured variation that matches yields an option, and that option then
			// replaces the question's items through replaceItems.
			if (variationMap != null && variationMap.containsKey(paramItem.getId())) {
				option = buildVariation(paramItem.getVariations(),
						variationMap.get(paramItem.getId()),
						paramItem.getContentDeliveryNetwork());
			}
			if (paramItem instanceof Part) {
				Part partItem = (Part) paramItem;
				// The question enters the model before the diagnose check, so a part moved to its
				// own page is still found by id. Only its id is left out of this category's
				// choices.
				addPartItem(partItem, option);
				if (shouldDiagnose(partItem, params)) {
					// Diagnosable parts go to a page of their own instead of this category.
					addPart(partItem);
					continue;
				}
			}
			if (paramItem instanceof ExtraParam) {
				ExtraParam extra = (ExtraParam) paramItem;
				addExtraParam(extra, option);
			}
			paramMap.add(paramItem.getId());
		}
		return paramMap;
	}

	private boolean shouldDiagnose(Part part, List<ParamItem> params) {
		// In a category with two or more params a diagnosable part moves out. In a category with a
		// single param it stays on the category page.
		return diagnose && !TextUtils.isEmpty(part.getDiagnoseKey()) && params.size() > 1;
	}

	private void addPart(Part part) {
		QuotePage automatePage;
		// Automated parts share one page with id "automate". The first one creates that page with
		// its own order and prompt, and later ones only append their id to its choices. Every
		// other diagnosable part gets an unnamed page of its own, positioned by the part's order.
		if (model.isAutomatedPart(part)) {
			automatePage = model.getAutomatePage();
			if (automatePage != null) {
				automatePage.getChoices().add(part.getId());
				return;
			}else{
				automatePage = new QuotePage();
				automatePage.setPageId("automate");
			}
		}else{
			automatePage = new QuotePage();
		}
		automatePage.setPosition(part.getOrder());
		if(!TextUtils.isEmpty(part.getPrompt())) {
			automatePage.setDetail(part.getPrompt());
		}
		List<String> choices = new ArrayList<>();
		choices.add(part.getId());
		automatePage.setChoices(choices);
		model.addPage(automatePage);
	}

	private QuoteOption buildVariation(List<Variation> variations,
									   Integer selectedId,
									   String contentDeliveryNetwork) {
		// Returns null unless selectedId is positive and one of the variations carries that id.
		// The first match is used.
		if (selectedId != null && selectedId > 0) {
			if (variations != null && variations.size() > 0) {
				for (Variation result : variations) {
					if (result.getVariationId() == selectedId) {
						QuoteOption paramItem = new QuoteOption();
						paramItem.setCode(contentDeliveryNetwork);
						paramItem.setAlias(result.getImageUrl());
						paramItem.setHint(result.getImageName());
						paramItem.setDescription(result.getHelpText());
						paramItem.setId(result.getVariationId());
						paramItem.setLabel(result.getName());
						paramItem.setSubOptions(result.getValues());
						return paramItem;
					}
				}
			}
		}
		return null;
	}

	private void addPartItem(Part partItem, QuoteOption option) {
		CalculatorModel question = new CalculatorModel();
		question.setDescription(partItem.getId());
		question.setImageUrl(partItem.getExpressionName());
		question.setCode(partItem.getLabel());
		question.setPrimary(partItem.getShowLable());
		question.setVariantId(partItem.getPartVisibility());
		question.setUnit(partItem.getHelpText());
		question.setTitle(partItem.getContentDeliveryNetwork());
		question.setSubtitle(partItem.getImageUri());
		question.setHint(partItem.getImageName());
		question.setCount(partItem.getType());
		question.setAvailable(partItem.isRequired());
		question.setSymbol(partItem.getErrorMessage());
		// The footer carries the diagnose key that DiagnoseRouter matches against its factories.
		// The min, max and default values carry the diagnose success, failure and no-result ids.
		question.setFooter(partItem.getDiagnoseKey());
		question.setMinValue(partItem.getDiagnoseSuccessId());
		question.setMaxValue(partItem.getDiagnoseFailureId());
		question.setDefaultValue(partItem.getDiagnoseNoResultId());
		question.setExtras(partItem.getExtraData());
		// Parts pass false, which registers their variations in the regular option pool. Extra
		// params pass true, which sends theirs to the extra pool.
		question.setSelectedIds(addVariations(partItem.getContentDeliveryNetwork(), partItem.getVariations(), false));
		question.setVariantId(partItem.getOrder());
		if (!TextUtils.isEmpty(partItem.getPrompt())) {
			question.createFeature(partItem.getPrompt());
		}
		if(option!=null) {
			question.replaceItems(option);
		}
		model.addQuestion(question);
	}

	private void addExtraParam(ExtraParam extra, QuoteOption option) {
		CalculatorModel question = new CalculatorModel();
		// Set first because this flag also picks the extra option pool in addVariations, and
		// LinearPageFlow later reads it through getFlagged to fetch options.
		question.setFlagged(true);
		question.setDescription(extra.getId());
		question.setImageUrl(extra.getExpressionName());
		question.setCode(extra.getLabel());
		question.setPrimary(extra.getShowLable());
		question.setVariantId(extra.getExtraParamVisibility());
		question.setCount(extra.getType());
		question.setUnit(extra.getHelpText());
		question.setAvailable(extra.isRequired());
		question.setSymbol(extra.getErrorMessage());
		question.setSelectedIds(addVariations(extra.getContentDeliveryNetwork(), extra.getVariations(), question.getFlagged()));
		question.setExtras(extra.getExtraData());
		question.setVariantId(extra.getOrder());
		if (!TextUtils.isEmpty(extra.getPrompt())) {
			question.createFeature(extra.getPrompt());
		}
		if(option!=null) {
			question.replaceItems(option);
		}
		model.addQuestion(question);
	}

	/**
	 * Returns the variation ids in input order, or an empty list for null or empty input, and
	 * registers one option per variation as a side effect. Image fields are set only when code is
	 * non-null, and the detail only for a non-empty prompt.
	 */
	private List<Integer> addVariations(String code, List<Variation> results, boolean flagged) {
		List<Integer> variationIds = new ArrayList<>();
		if (results != null && !results.isEmpty()) {
			for (Variation result : results) {
				variationIds.add(result.getVariationId());
				QuoteOption option = new QuoteOption();
				option.setId(result.getVariationId());
				option.setLabel(result.getName());
				if (code != null) {
					option.setCode(code);
					option.setAlias(result.getImageUrl());
					option.setHint(result.getImageName());
				}
				option.setWeight(result.getOrder());
				if(!TextUtils.isEmpty(result.getPrompt())) {
					option.setDetail(result.getPrompt());
				}
				option.setDescription(result.getHelpText());
				option.setSubOptions(result.getValues());
				if (flagged) {
					model.addExtraOption(option);
				} else {
					model.addOption(option);
				}
			}
		}
		return variationIds;
	}
}
