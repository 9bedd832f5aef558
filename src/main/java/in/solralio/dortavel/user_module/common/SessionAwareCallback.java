package in.solralio.dortavel.user_module.common;

import android.app.Activity;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.error.ErrorBody;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;

/**
 * Routes errors by HTTP status: 403 expires the session, 409 shows a message, and every other code
 * goes to handleUpgradeRequired.
 */
public abstract class SessionAwareCallback<T extends BaseResponse<T>> extends BaseApiCallback<T>
{
	/** 
	 * Listener notified when the session has expired
	 */
	private OnRefreshListener sessionListener;

	/**
	 * Creates an instance of the callback.
	 *
	 * @param activity the activity that created the callback.
	 */
	public SessionAwareCallback(Activity activity,OnRefreshListener sessionListener) {
		super(activity);
		this.sessionListener=sessionListener;
	}
	
	@Override
	public void onError(ApiError error)
	{
		super.onError(error);
		switch (error.statusCode)
		{			
			case 403:
				onSessionExpired();
				break;
			case 409:
				ErrorBody body=error.body;
				// "Conflict" is the fallback text when the error carries no body.
				String str="Conflict";
				if(error.hasBody())
					str=body.getMessage();
				showErrorDialog(str);
				break;
			default:
				handleUpgradeRequired(error);
				break;
		}
	}
	
	protected abstract void handleUpgradeRequired(ApiError error);
	
	/**
	 * Hook for showing an error message; does nothing by default.
	 * @param msg Error Message
	 */
	public void showErrorDialog(String msg)	{}
	
	/**
	 * Method to handle Session Expire Error
	 */
	protected void onSessionExpired()
	{
		// Does nothing when no listener was given.
		if(sessionListener!=null)
		{
			sessionListener.onRefresh();
		}
	}
}
