/*
 * Gson JSON body for the search template POST, using short wire keys.
 * SearchTemplateRequest.getRequestBody fills it. The offset, page size, query, source and service
 * setters have package access, so only code in this package can call them. Brand, product line and
 * category ids are strings here although the request keeps them as ints.
 */
package in.solralio.dortavel.appmodule.resource.search;

import com.google.gson.annotations.SerializedName;

public class SearchTemplateBody {
  @SerializedName("os")
  private int offset;
  @SerializedName("ps")
  private int pageSize;
  @SerializedName("q")
  private String query;
  /**
   * Left null when the request's productLine is -1; otherwise it is that int as text.
   */
  @SerializedName("plid")
  private String productLineId;
  @SerializedName("bid")
  private String brandId;
  @SerializedName("serid")
  private int serviceId;
  @SerializedName("pcid")
  private String productCategoryId;
  @SerializedName("souid")
  private int sourceId;
  @SerializedName("regid")
  private int regionId;


  void setOffset(int offset) {
    this.offset = offset;
  }

  void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  void setQuery(String query) {
    this.query = query;
  }

  void setSourceId(int sourceId) {
    this.sourceId = sourceId;
  }

  void setServiceId(int serviceId) {
    this.serviceId = serviceId;
  }

  public void setRegionId(int regionId) {
    this.regionId = regionId;
  }


  public void setProductLineId(String productLineId) {
    this.productLineId = productLineId;
  }

  public void setBrandId(String brandId) {
    this.brandId = brandId;
  }

  public void setProductCategoryId(String productCategoryId) {
    this.productCategoryId = productCategoryId;
  }
}
