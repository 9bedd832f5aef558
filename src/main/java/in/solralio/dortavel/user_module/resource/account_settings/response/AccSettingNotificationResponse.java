/*
 * Models one notification setting, read by Gson from short JSON keys: its id, its texts, a UI type
 * code, the variations on offer and the one currently selected. UIVariation pairs a variation id
 * with its display value. It serves both as an entry in the offered array and as the selected
 * entry. The selected variation is the only field that can change after construction, and either
 * of two setters changes it.
 */
package in.solralio.dortavel.user_module.resource.account_settings.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class AccSettingNotificationResponse extends UMBaseResponse {


	@SerializedName("nid")
	private int notificationId;

	@SerializedName("nt")
	private String title;

	@SerializedName("nst")
	private String subTitle;

	@SerializedName("ut")
	private int uiType;

	@SerializedName("vr")
	private UIVariation[] uiVariations;

	@SerializedName("sv")
	private UIVariation selectedVariation;

	public AccSettingNotificationResponse(int notificationId, String title, String subTitle, int nCat, int uiType, UIVariation[] uiVariations, UIVariation selectedVariation) {
		this.notificationId = notificationId;
		this.title = title;
		this.subTitle = subTitle;
		this.uiType = uiType;
		this.uiVariations = uiVariations;
		this.selectedVariation = selectedVariation;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public int getUiType() {
		return uiType;
	}

	public UIVariation[] getUiVariations() {
		return uiVariations;
	}

	@Override
	public boolean isValid(String rsc, boolean listField) {
		return true;
	}

	public UIVariation getSelectedVariation() {
		return selectedVariation;
	}

	/**
	 * Writes the same field as setSelectedVariation.
	 */
	public void setVariation(UIVariation selectedVariation) {
		this.selectedVariation = selectedVariation;
	}

	public void setSelectedVariation(UIVariation selectedVariation) {
		this.selectedVariation = selectedVariation;
	}

	/**
	 * Has public fields with their own JSON keys, so each variation deserializes as an object with
	 * vid and vv.
	 */
	public static class UIVariation extends BaseResponse {

		@SerializedName("vid")
		public int id;

		@SerializedName("vv")
		public String value;

		public UIVariation(int id, String value) {
			this.id = id;
			this.value = value;
		}

		public int getId() {
			return id;
		}

		public String getValue() {
			return value;
		}

		@Override
		public boolean isValid(String rsc, boolean listField) {
			return true;
		}
	}

	/**
	 * Maps a display style to its int code; RADIO_BUTTON has code 0.
	 */
	public enum DisplayStyle {
		RADIO_BUTTON(0);

		private int code;

		DisplayStyle(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}
}
