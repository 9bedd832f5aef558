/*
 * Gson response shared by both search template calls. It holds a list of SearchData results under
 * dt and base URLs for product and brand images. isValid returns true for every response, so if dt
 * is missing, getData returns null to the caller.
 */
package in.solralio.dortavel.appmodule.resource.search;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class SearchTemplateResponse extends AMBaseResponse<SearchTemplateResponse> {
  @SerializedName("dt")
  private List<SearchData> data;
  @SerializedName("piu")
  private String productCdnUrl;
  @SerializedName("biu")
  private String brandCdnUrl;


  public List<SearchData> getData() {
    return data;
  }

  public String getProductCdnUrl() {
    return productCdnUrl;
  }

  public String getBrandCdnUrl() {
    return brandCdnUrl;
  }

  @Override
  public boolean isValid(String tag, boolean showToast) {
    return true;
  }
}
