/*
 * Base for paged collection responses. Empty collections are allowed, and a null data list reads
 * as an empty list. A page of exactly 10 items signals that more may follow.
 */
package in.solralio.dortavel.antitheft.api.response;

import in.solralio.dortavel.common.api.BaseCollectionResponse;
import in.solralio.dortavel.common.api.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public abstract class ATBaseCollectionResponse<T extends BaseResponse<T>> extends BaseCollectionResponse<T> {

    private final List<T> EMPTY_LIST = new ArrayList<T>();

    @Override
    public boolean allowEmptyCollection() {
        return true;
    }

    @Override
    public boolean hasMoreData() {
        // Size 10 gives true; sizes 9 or 11 give false.
        return super.getCollectionSize() == 10;
    }

    @Override
    public List<T> getData() {
        return (super.getData() != null) ? super.getData() : EMPTY_LIST;
    }
}
