/*
 * Builds one pager page per VariationOption: it inflates pager_item, sets the option's title, and
 * loads its image into the ImageView once the view has been measured. Each page object is the
 * inflated view itself, so isViewFromObject compares by identity and destroyItem removes that view
 * from the container.
 */
package in.solralio.dortavel.calculator.help;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.model.master.VariationOption;
import in.solralio.dortavel.util.RoundedCornerTransform;
import in.solralio.dortavel.util.image.ImageLoader;

import java.util.List;

public class HelpPagerAdapter extends PagerAdapter {

  private List<VariationOption> options;
  private LayoutInflater inflater;

  public HelpPagerAdapter(Context context, List<VariationOption> options) {
    this.options = options;
    inflater = LayoutInflater.from(context);
  }

  @Override public int getCount() {
    return options.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    View view = inflater.inflate(R.layout.pager_item, container, false);
    final ImageView helpImage = (ImageView) view.findViewById(R.id.helpImage);
    TextView helpText = (TextView) view.findViewById(R.id.helpText);
    final VariationOption option = options.get(position);
    // Waiting 100 ms lets the ImageView be laid out, so its measured width and height are not 0
    // when passed to resize; the placeholder shows until the image arrives, and no callback is
    // used.
    helpImage.postDelayed(new Runnable() {
      @Override
      public void run() {
        ImageLoader.loadUrl(option.getImageUrl()).showPlaceholder(R.mipmap.empty_image)
                .applyTransform(new RoundedCornerTransform(1,0)).resize(helpImage.getMeasuredWidth(), helpImage.getMeasuredHeight()).
                centerCrop().intoView(helpImage).fetchWithCallback(null);
      }
    }, 100);
    helpText.setText(option.getTitle());
    container.addView(view);
    return view;
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    super.finishUpdate(container);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The cast requires the pager_item root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    container.removeView((LinearLayout) object);
  }
}
