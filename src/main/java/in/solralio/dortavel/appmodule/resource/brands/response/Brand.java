/*
 * One brand entry from a brand list answer, filled by Gson from short JSON keys and read through
 * getters. Only brandId can be changed after parsing.
 */
package in.solralio.dortavel.appmodule.resource.brands.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class Brand extends AMBaseResponse {

    @SerializedName("bi")
    private String brandId;

    @SerializedName("bn")
    private String brandName;

    @SerializedName("iu")
    private String imageUri;

    @SerializedName("in")
    private String imageName;

    /**
     * Kept as a byte, so callers compare the raw numeric flag rather than a boolean.
     */
    @SerializedName("hm")
    private byte hasMore;

    @SerializedName("if")
    private byte isFeatureBrand;

    /**
     * The brand's product line; -1 when the answer names none.
     */
    @SerializedName("pli")
    private int productLineId = -1;


    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getImageName() {
        return imageName;
    }

    public byte getIsFeatureBrand() {
        return isFeatureBrand;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public byte getHasMore(){return hasMore;}

    public int getProductLineId() {
        return productLineId;
    }

    /**
     * Every brand is accepted whatever its fields, including a null name or image.
     */
    @Override
    public boolean isValid(String className, boolean deepCheck) {
        return true;
    }
}
