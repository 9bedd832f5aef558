/*
 * Abstract base whose constructor hands a list of string maps to the subclass's parseData.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import in.solralio.dortavel.common.api.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseSubCardExtraData extends BaseResponse {

    public BaseSubCardExtraData(ArrayList<Map<String, String>> pDatas) {
        // Runs from the superclass constructor, so parseData executes before subclass field
        // initializers, and the list it returns is discarded here.
        parseData(pDatas);
    }

    public abstract List<? extends BaseSubCardExtraData> parseData(ArrayList<Map<String, String>> pDatas);
}
