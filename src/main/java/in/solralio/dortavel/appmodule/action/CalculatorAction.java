/*
 * Opens the questionnaire screen for a product described by the action data. parse copies the
 * ParamKey entries into a ProductResponse, isValid requires a positive product line id, and
 * execute sends the product as an intent extra.
 */
package in.solralio.dortavel.appmodule.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import in.solralio.dortavel.appmodule.resource.product.response.ProductResponse;
import in.solralio.dortavel.calculator.activity.QuestionnaireActivity;

import java.util.Map;

public class CalculatorAction extends AppModule {
    private ProductResponse product;

    public CalculatorAction(final Map<String, String> data, Host context) {
        super(data, context);
    }

    @Override
    public boolean isValid() {
        // A plid of "12" gives 12 and passes; a missing or non-numeric plid was parsed to 0, so
        // dispatch skips the action.
        return product.getProductLineId() > 0;
    }

    @Override
    public void execute() {
        final Activity activity = getActivity();
        // Nothing starts when there is no activity.
        if (activity != null) {
            Intent intent = new Intent(activity, QuestionnaireActivity.class);
            // The cast requires ProductResponse to implement Parcelable for the extra to be
            // written.
            intent.putExtra("product_detail", (Parcelable) product);
            activity.startActivity(intent);
        }
    }

    @Override
    public void parse(final Map<String, String> data) {
        product = new ProductResponse();
        try {
            // parseInt throws NumberFormatException for null as well as for non-numeric text, so
            // both cases store 0.
            product.setProductLineId(Integer.parseInt(data.get(ParamKey.PRODUCT_LINE_ID.getValue())));
        } catch (NumberFormatException e) {
            product.setProductLineId(0);
        }
        product.setProductLineName(data.get(ParamKey.PRODUCT_LINE_NAME.getValue()));
        product.setBrandName(data.get(ParamKey.BRAND_NAME.getValue()));
        product.setProductId(data.get(ParamKey.ID_PRODUCT.getValue()));
        product.setProductName(data.get(ParamKey.PRODUCT_NAME.getValue()));
        product.setCdnUrl(data.get(ParamKey.CDN_URL.getValue()));
        product.setProductImageUri(data.get(ParamKey.IMAGE_URI.getValue()));
        product.setProductImageName(data.get(ParamKey.IMAGE_NAME.getValue()));
    }

}
