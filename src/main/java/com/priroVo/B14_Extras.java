package com.priroVo;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.CheckBox;

import com.priroVo.octopush.ExtrasDataBaseTab;
import com.priroVo.octopush.ExtrasSelectTab;
import com.zenbedex.octopush.Octopush;

import utils.AppConstants;

/**
 * The push messages: a tab to pick the extra fields and one with the received messages, which
 * opens first when a notification (extra receiver=true) brings the user here.
 */
public class B14_Extras extends FragmentActivity {

	private Octopush octopush;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b14_extras);
		// Reached from a notification, the launcher may not have created Octopush yet.
		octopush = Octopush.getInstance(this, null, AppConstants.SENDER_ID, AppConstants.APPLICATION_ID);

		FragmentTabHost tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.b14_tabcontent);
		tabHost.addTab(tabHost.newTabSpec("campos").setIndicator(getString(R.string.tab_campos)),
				ExtrasSelectTab.class, null);
		tabHost.addTab(tabHost.newTabSpec("mensajes").setIndicator(getString(R.string.tab_mensajes)),
				ExtrasDataBaseTab.class, null);
		if (getIntent().getBooleanExtra("receiver", false)) {
			tabHost.setCurrentTab(1);
		}
	}

	/**
	 * A checkbox of b14_extras_fields: checking it adds its extra field, unchecking removes it.
	 */
	public void onCheckboxClicked(View view) {
		String extraField = AppConstants.getEXTRA_FIELDS().get(view.getId());
		if (((CheckBox) view).isChecked()) {
			octopush.addExtra(extraField);
		} else {
			octopush.removeExtra(extraField);
		}
	}
}
