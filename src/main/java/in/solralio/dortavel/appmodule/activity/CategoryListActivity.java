package in.solralio.dortavel.appmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.solralio.dortavel.R;

import in.solralio.dortavel.analytics.event.ProductTrackingEvent;
import in.solralio.dortavel.appmodule.activity.fragment.CategoryFragment;
import in.solralio.dortavel.appmodule.c.ProductLineListener;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.BaseActivity;

import java.util.List;

/**
 * The product lines to sell from (CategoryFragment, which leaves out the lines not served in the
 * city, as hub A's list does), opened by the home screen for a line that
 * has lines under it ("data"). A picked line opens its brands, its sub product line screen, or
 * this list again when it has lines under it.
 */
public class CategoryListActivity extends BaseActivity implements ProductLineListener {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.container);
        ProductLine line = getIntent().getParcelableExtra("data");
        if (line != null) {
            onMessage(line.getProductLineName());
        }
        if (savedInstanceState == null) {
            onToggle(CategoryFragment.newInstance(), false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_category_list;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public void onProductLineSelected(ProductLine item, boolean isNetworkRetry) {
        List<ProductLine> items = item.getItemList();
        Intent intent;
        if (items != null && !items.isEmpty()) {
            intent = new Intent(this, CategoryListActivity.class);
            intent.putExtra("data", (Parcelable) item);
        } else if (item.getLayoutType() == 2) {
            intent = new Intent(this, SubProductLineActivity.class);
            intent.putExtra("product_line_id", item.getProductLineId());
            intent.putExtra("last_option_id", item.getProductLineId());
            intent.putExtra("event_origin_key", ProductTrackingEvent.ProductOrigin.PRODUCT_LINE.getValue());
        } else {
            intent = new Intent(this, BrandActivity.class);
            intent.putExtra("product_line_detail", (Parcelable) item);
            intent.putExtra("event_origin_key", ProductTrackingEvent.ProductOrigin.PRODUCT_LINE.getValue());
        }
        startActivity(intent);
    }

    @Override
    public void onActionSelected(ActionResponse actionResponse) {
    }

    @Override
    public void onActionWithOptions(ActionResponse actionResponse, String attribute, int optionSelected, int position) {
    }

    @Override
    public void onCleared() {
    }
}
