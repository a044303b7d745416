package com.zenbedex.octopush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the pushes and hands each one's extras to the intent service that getClassName names.
 */
public abstract class GCMBroadcastReceiver extends BroadcastReceiver {

	/**
	 * The fully qualified name of the intent service that processes the pushes.
	 */
	public abstract String getClassName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent service = new Intent();
		service.setClassName(context, getClassName());
		if (intent.getExtras() != null) {
			service.putExtras(intent.getExtras());
		}
		context.startService(service);
	}
}
