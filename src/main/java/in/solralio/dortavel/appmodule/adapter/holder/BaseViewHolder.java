/*
 * Base for RecyclerView holders that need a Context; the constructor stores it for subclasses to
 * use.
 */
package in.solralio.dortavel.appmodule.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

  protected Context context;

  public BaseViewHolder(View itemView, Context context) {
    super(itemView);
    this.context = context;
  }
}
