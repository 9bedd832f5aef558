/*
 * Shows a product line that arrives as JSON text in the action arguments. parse turns the JSON
 * into a ProductLine with Gson. isValid holds only when that produced an object, and execute then
 * hands the object to the host through showProductLine.
 */
package in.solralio.dortavel.appmodule.action;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;

import java.util.Map;

public class ProductLineAction extends AppModule {

    private ProductLine productLine;


    public ProductLineAction(Map<String, String> args, Host listener) {
        super(args, listener);
    }

    @Override
    public void execute() {
        showProductLine(productLine);
    }

    @Override
    public void parse(Map<String, String> args) {
        String productLineString = args.get(ParamKey.PRODUCT_LINE_DATA.getValue());
        Gson gson = new GsonBuilder().create();
        // Gson's fromJson returns null for null input, so a missing key makes isValid false.
        // Malformed JSON throws JsonSyntaxException out of parse.
        productLine = gson.fromJson(productLineString, ProductLine.class);
    }


    @Override
    public boolean isValid() {
        return productLine != null;
    }



}
