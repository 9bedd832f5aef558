/*
 * Runs a volume-key check by recording separate volume-down and volume-up steps, each ticking an
 * image and showing a dialog. When both flags are set, the bottom button becomes NEXT and the
 * item's positive answer is sent with true. initItems first sends the default answer with false.
 * Both steps may arrive in either order.
 */
package in.solralio.dortavel.calculator.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

import java.util.List;

public class VolumeDiagnoseFragment extends ScreenFragment
{
	private RelativeLayout parentLayout;
	private ImageView leftTick, rightTick;
	private boolean upDone, downDone;
	private AnswerGroup item;

	public static VolumeDiagnoseFragment newInstance(PageData data)
	{
		if(data == null)
		{
			return null;
		}
		Bundle args = new Bundle();
		args.putParcelable("page_data", data);
		VolumeDiagnoseFragment fragment = new VolumeDiagnoseFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initItems(Bundle savedInstanceState)
	{
		// Only the first answer group is used; with none, item stays null and completing both
		// steps sends no answer.
		List<AnswerGroup> items = pageData.getAnswerGroups();
		if(items != null && !items.isEmpty())
		{
			this.item = items.get(0);
			if(item != null)
			{
				ActionRequest request = new ActionRequest();
				request.setAnswer(item.getDefaultAnswer());
				// Passes the default answer with false as the final flag, before either key step
				// is done.
				listener.onAnswerSelected(item.getId(), request, false);
			}
		}
	}

	@Override
	protected void onActivityAttached(Activity activity)
	{
		super.onActivityAttached(activity);

		if(this.listener != null)
		{
			this.listener.setProgressVisibility(0);
			this.listener.updateBottomButton(0, R.color.button_skip_bg, R.color.white, "SKIP");
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_volume, container, false);

		leftTick = view.findViewById(R.id.iv_tick_left);
		rightTick = view.findViewById(R.id.iv_tick_right);
		parentLayout = view.findViewById(R.id.parentLayout);

		return view;
	}

	/**
	 * Needs createView to have run first, since the tick view is dereferenced without a null
	 * check.
	 */
	public void markVolumeDown()
	{
		downDone = true;
		leftTick.setImageResource(R.mipmap.tick_active);

		AppUtils.showDialog(getActivity(), "Volume Down", ThemeColors.darkColor, parentLayout);
		advanceIfComplete();
	}

	public void markVolumeUp()
	{
		upDone = true;
		rightTick.setImageResource(R.mipmap.tick_active);

		AppUtils.showDialog(getActivity(), "Volume Up", ThemeColors.darkColor, parentLayout);
		advanceIfComplete();
	}

	private void advanceIfComplete() {
		// Continues only once both flags are set, whichever step came last.
		if (!upDone || !downDone) return;

		if(listener != null) {
			listener.setProgressVisibility(0);
			listener.updateBottomButton(0, R.color.theme_color_yellow, R.color.white, "NEXT");

			if(item != null)
			{
				ActionRequest request = new ActionRequest();
				request.setAnswer(item.getPositiveAnswer());
				listener.onAnswerSelected(item.getId(), request, true);
				// Resets both flags after sending, so the next pair of steps sends the answer
				// again.
				upDone = downDone = false;
			}
		}
	}
}
