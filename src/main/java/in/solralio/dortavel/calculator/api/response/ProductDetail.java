/*
 * Describes a product for the calculator: ids, names, image location, price cap, sold text and a
 * parallel set of master ids. Gson fills it from short JSON keys, and Parcelable lets it pass
 * between screens, with the constructor reading fields in the same fixed order that writeToParcel
 * writes them. The three master fields are the only ones with setters, so they alone can be
 * changed after loading. isValid treats a product as usable only when it has an id.
 */
package in.solralio.dortavel.calculator.api.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds information about the product as required by the Calculator module.
 */
public class ProductDetail extends CalcBaseResponse implements Parcelable {

    @SerializedName( "id" )
    private String id;

    @SerializedName( "pn" )
    private String productName;

    @SerializedName( "iu" )
    private String imageUri;

    @SerializedName( "in" )
    private String imageName;

    @SerializedName( "plid" )
    private int productLineId;

    @SerializedName( "pln" )
    private String productLineName;

    @SerializedName( "bi" )
    private String brandId;

    @SerializedName( "bn" )
    private String brandName;

    @SerializedName( "put" )
    // representing price
    private int priceUpTo;

    @SerializedName ("cdn")
    // representing base url
    private String baseUrl;

    @SerializedName ("ast")
    // is already sold text to be displayed
    private String alreadySoldText;

    // master id
    @SerializedName ("mid")
    private String masterId;

    // master product line
    @SerializedName ("mplid")
    private int masterProductLineId;

    // master brand id
    @SerializedName ("mbi")
    private String masterBrandId;

    public String getMasterBrandId() {
        return masterBrandId;
    }

    /**
     * The master setters change the instance in place; parcelling afterwards carries the new
     * values, because writeToParcel reads the fields at call time.
     */
    public void setMasterBrandId(String masterBrandId) {
        this.masterBrandId = masterBrandId;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public int getMasterProductLineId() {
        return masterProductLineId;
    }

    public void setMasterProductLineId(int masterProductLineId) {
        this.masterProductLineId = masterProductLineId;
    }

    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel( Parcel source ) {
            return new ProductDetail( source );
        }

        @Override
        public ProductDetail[] newArray( int size ) {
            return new ProductDetail[size];
        }
    };

    /**
     * Reads fourteen values in write order: five strings, an int for the price cap, four strings,
     * an int for the product line id, two strings and a final int. A field added to only one side
     * shifts every later read.
     */
    protected ProductDetail( Parcel in ) {
        productName = in.readString();
        imageUri = in.readString();
        imageName = in.readString();
        productLineName = in.readString();
        brandName = in.readString();
        priceUpTo = in.readInt();
        alreadySoldText = in.readString();
        baseUrl = in.readString();
        brandId = in.readString();
        id = in.readString();
        productLineId = in.readInt();
        masterBrandId = in.readString();
        masterId = in.readString();
        masterProductLineId = in.readInt();
    }

    /**
     * The order here differs from the field declarations, so keep it in step with the constructor
     * above, not with the declarations.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( productName );
        dest.writeString( imageUri );
        dest.writeString( imageName );
        dest.writeString( productLineName );
        dest.writeString( brandName );
        dest.writeInt( priceUpTo );
        dest.writeString( alreadySoldText );
        dest.writeString( baseUrl );
        dest.writeString( brandId );
        dest.writeString( id );
        dest.writeInt( productLineId );
        dest.writeString( masterBrandId );
        dest.writeString( masterId );
        dest.writeInt( masterProductLineId );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getImageName() {
        return imageName;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getPriceUpTo() {
        return priceUpTo;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getAlreadySoldText() {
        return alreadySoldText;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so a product with no "id" key or an empty id
     * fails, while any other string, even a single space, passes.
     */
    @Override
    public boolean isValid( String validateLabel, boolean checkForPartial ) {
        return !TextUtils.isEmpty( id );
    }
}
