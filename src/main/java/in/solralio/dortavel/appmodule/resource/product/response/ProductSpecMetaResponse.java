/*
 * Holds the spec metadata response: a "psg" list kept as untyped objects, and a "ps" list of
 * ProductSpecMeta, which is the kind of list generateProductDetail takes to label and rank specs.
 */
package in.solralio.dortavel.appmodule.resource.product.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.api.BaseResponse;

import java.util.List;

public class ProductSpecMetaResponse extends BaseResponse<ProductSpecMetaResponse> {

    @SerializedName("psg")
    private List<Object> productSpecGroup;
    @SerializedName("ps")
    private List<ProductSpecMeta> productSpecMeta;

    public ProductSpecMetaResponse(List<Object> productSpecGroup, List<ProductSpecMeta> productSpecMeta) {
        this.productSpecGroup = productSpecGroup;
        this.productSpecMeta = productSpecMeta;
    }

    public List<Object> getProductSpecGroup() {
        return productSpecGroup;
    }

    public void setProductSpecGroup(List<Object> productSpecGroup) {
        this.productSpecGroup = productSpecGroup;
    }

    public List<ProductSpecMeta> getProductSpecMeta() {
        return productSpecMeta;
    }

    public void setProductSpecMeta(List<ProductSpecMeta> productSpecMeta) {
        this.productSpecMeta = productSpecMeta;
    }

    /**
     * The response counts as valid whenever the "ps" list is present, even if it is empty. Both
     * arguments are ignored.
     */
    @Override
    public boolean isValid(String errorMsg, boolean manualCorrection) {
        return productSpecMeta != null;
    }
}
