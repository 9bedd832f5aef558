package in.solralio.dortavel.appmodule.resource.search;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import in.solralio.dortavel.appmodule.common.api.AMBaseApiCall;

/**
 * Builds the GET request for one page of product search from a SearchRequest.
 */
public class SearchApiCall extends AMBaseApiCall<SearchApiCall.SearchEndpoint, SearchRequest, SearchResponse> {
    @Override
    public Call<SearchResponse> createCall(SearchEndpoint service, SearchRequest request) {
        // Arguments are positional and must stay in the order of searchProducts. The product line
        // id goes out as "plid", the brand as "bi" and the sub-brand as "s_id".
        return service.searchProducts(request.getAuthToken(), request.getSearchString(),
                request.getPageSize(), request.getOffset(), request.getProductLineId(), request.getBrandId(),
                request.getSubBrandId(), request.getServiceRequestType());
    }

    @Override
    public Class<SearchEndpoint> getServiceClass() {
        return SearchEndpoint.class;
    }

    /**
     * Retrofit generates the implementation of this interface. The leading slash in the path makes
     * it absolute, so any path segment in the base URL is dropped.
     */
    protected interface SearchEndpoint {

        /**
         * api call for getting search result
         *
         * @param authorization   authorization token of user
         * @param searchString    search keyword by user
         * @param pageSize        number of items requested for returned data
         * @param offset          index of the item request for next page
         * @param productId       product line id
         * @param brandId         brand id
         * @param subBrandId      sub-brand id
         * @param requestType     request type for product
         *
         * @return 'SearchResponse' api call response
         */
        @GET("/product/product-list")
        Call<SearchResponse> searchProducts(@Header("X-AUTHORIZATION") String authorization,
                                            @Query("query") String searchString, @Query("ps") int pageSize,
                                            @Query("os") int offset, @Query("plid") int productId,
                                            @Query("bi") String brandId, @Query("s_id") String subBrandId,
                                            @Query("srt") int requestType);
    }
}
