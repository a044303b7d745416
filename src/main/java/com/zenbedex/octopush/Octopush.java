/*
 * Provides the singleton entry point of a push client built on Google Cloud Messaging. initOcto,
 * setExtras, addExtra and removeExtra each start a Backgrounds task whose first parameter names
 * the operation. On a worker thread the task first makes sure a device serial is known, then
 * either registers with GCM and the push server or records extra fields in PreferencesManager. Its
 * result becomes a Message for UIBridge, with the operation name in obj and success (1) or failure
 * (0) in arg2. Age and gender go straight to the preferences without a task.
 */
package com.zenbedex.octopush;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Message;

import com.zenbedex.octopush.helpers.CastGenderException;
import com.zenbedex.octopush.helpers.ConstantsOcto;
import com.zenbedex.octopush.helpers.PreferencesManager;
import com.zenbedex.octopush.helpers.UIBridge;
import com.zenbedex.octopush.interfaces.DeveloperInterface;
import com.zenbedex.octopush.registrar.ServerRegistrar;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.util.ArrayList;

public class Octopush {
	static final String TAG = "GCMRegister";

	private static Octopush octopush;
	
	private PreferencesManager pm;		//Gestion de las Preferencias
	private Activity activity;
	private UIBridge bridge;
	
	private GoogleCloudMessaging gcm;
	private String senderID;
	private String applicationID;
	private String serial = "";
	
	private Octopush(Activity activity, DeveloperInterface developerInterface, String senderID, String applicationID){
		this.activity = activity;
		this.bridge = new UIBridge(developerInterface);
		this.senderID = senderID;
		this.applicationID = applicationID;
		this.pm = PreferencesManager.getPreferencesManager(activity);
	}
	
	/**
	 * Only the first call builds the instance; later calls return it and ignore their arguments.
	 */
	public static Octopush getInstance(Activity activity, DeveloperInterface developerInterface, String senderID, String applicationID){
		if(octopush==null)
			octopush = new Octopush(activity, developerInterface, senderID, applicationID); 
		return octopush;
	}
	
	/**
	 * Returns null until the four-argument getInstance has run once.
	 */
	public static Octopush getInstance(){
		return octopush;
	}
	
	/**
	 * Registration runs asynchronously, so the usage counters below are written at once, before it
	 * finishes.
	 */
	public void initOcto(){
		register();
		pm.setFirstUse();
		pm.setLastUse();
		pm.updateTimesUse();
	}
	
	private void register(){
		Backgrounds back = new Backgrounds();
		back.execute(ConstantsOcto.ON_REGISTER);
	}
	
	public void setExtras(String[] extraFields){
		
		ArrayList<String> params = new ArrayList<String>();
		params.add(ConstantsOcto.ON_SET_EXTRAS_FIELDS);
		boolean execute = false;
		for (String extraField : extraFields)
			if (!extraField.equals("")){
				// True when any non-empty field has never been set or unset.
				execute = (pm.corroborate(extraField)) ? execute : true; 
				params.add(extraField);
			}
		
		// When every field is already stored as set or unset, or the array is empty, no task runs.
		// Instead onPostExecute is called directly on the calling thread and reports success for
		// ON_SET_EXTRAS. Example: for {"a", ""} with "a" never stored, a task runs with
		// {ON_SET_EXTRAS, "a"}.
		Backgrounds back = new Backgrounds();
		if (execute)
			back.execute(params.toArray(new String[0]));
		else
			back.onPostExecute(ConstantsOcto.ON_SET_EXTRAS_FIELDS);
	}
	
	public void addExtra(String extraField){
		// Skips the task when the field is already stored as set (1); a field stored as unset (-1)
		// or never stored is sent.
		if( !extraField.equals("") && !pm.isExtraField(extraField) ){
			Backgrounds back = new Backgrounds();
			back.execute(ConstantsOcto.ON_ADD_EXTRA_FIELD, extraField);
		}
	}
	
	public void removeExtra(String extraField){
		// Skips the task only when the field is already stored as unset (-1).
		if( !extraField.equals("") && !pm.isntExtraField(extraField) ){
			Backgrounds back = new Backgrounds();
			back.execute(ConstantsOcto.ON_REMOVE_EXTRA_FIELD, extraField);
		}
	}
	
	public void setAge(int age){
		pm.setAge(age);
	}
	
	public void setGender(String gender) throws CastGenderException{
		pm.setGender(gender);
	}
	
	public boolean isExtraField(String extraField){
		return pm.isExtraField(extraField);
	}
	
	/**
	 * Runs on the Backgrounds worker thread, since gcm.register blocks on the network. Returns
	 * true only for a non-empty id that differs from the stored one and that the push server
	 * accepts, and only then stores it. An unchanged id or an IOException yields false, which is
	 * reported as a failed ON_REGISTER.
	 */
	private boolean registerGCM_Server(){
		
		System.out.println("Octopush-> Bacckgrounds-> registerGCM_Server-> init");
		try {
			if (this.gcm == null)
				this.gcm = GoogleCloudMessaging.getInstance(this.activity.getApplicationContext());
			
			String regid = this.gcm.register(senderID);
			if (!regid.equals("") && !regid.equals(pm.getGCMID())){
				System.out.println("Octopush-> Bacckgrounds-> registerGCM_Server-> Nuevo regid: "+regid);
				boolean serverRegister = ServerRegistrar.serverRegister(regid, applicationID, serial);
				if (serverRegister)
					pm.setGCMID(regid);
				return serverRegister;
			
			} else 
				return false;
		} catch (IOException e) {
			return false;
		}
	}

	private boolean setExtraFields(String[] extraFields){
		pm.setExtraFields(extraFields);
		return true;
	}
	
	private boolean changeExtraField(String extraField, boolean value){
		if(value)
			pm.setExtraField(extraField);
		else
			pm.unsetExtraField(extraField);
		return true;
	}
	
	/**
	 * Keeps input's order and drops every element equal to deleteMe; for example {ON_SET_EXTRAS,
	 * "a", "b"} becomes {"a", "b"}.
	 */
	private String[] removeElements(String[] input, String deleteMe) {
	    ArrayList<String> result = new ArrayList<String>();

	    for(String item : input)
	        if(!deleteMe.equals(item))
	            result.add(item);

	    return result.toArray(new String[0]);
	}
	
	private class Backgrounds extends AsyncTask<String, Integer, String>{
		// The operation under way, so that a failure, whose result is empty, still names it.
		private String operation = "";
			
		@Override
		protected String doInBackground(String... params) {
			operation = params[0];
			
			// The serial, shared by all tasks through the outer field, is looked up in memory,
			// then in the preferences, then on the server. It is saved only when non-empty; while
			// it stays empty no operation runs and the task returns "".
			if (serial.equals(""))
				serial = pm.getSerial();
			if (serial.equals("")) {
				serial = ServerRegistrar.getSerial(activity);
				if (!serial.equals(""))
					pm.setSerial(serial);
			}
			
			if (!serial.equals("")){
				if(params[0].equals(ConstantsOcto.ON_REGISTER)){
					if(registerGCM_Server())
						return ConstantsOcto.ON_REGISTER;
				
				}else if(params[0].equals(ConstantsOcto.ON_ADD_EXTRA_FIELD)){
					if(changeExtraField(params[1], true))
						return ConstantsOcto.ON_ADD_EXTRA_FIELD;
				
				}else if(params[0].equals(ConstantsOcto.ON_REMOVE_EXTRA_FIELD)){
					if(changeExtraField(params[1], false))
						return ConstantsOcto.ON_REMOVE_EXTRA_FIELD;
				
				}else if(params[0].equals(ConstantsOcto.ON_SET_EXTRAS_FIELDS)){
					String[] array = removeElements(params, params[0]);
					if(setExtraFields(array))
						return ConstantsOcto.ON_SET_EXTRAS_FIELDS;
				}
			}
			
			return "";
		}
		
		@Override
		protected void onPostExecute(String result) {
			
			Message msg = new Message();
			// A non-empty result is the operation name itself, so obj names the operation either
			// way and only arg2 tells success (1) from failure (0).
			msg.obj = result.equals("") ? operation : result;
			msg.arg2  = (result.equals("")) ? 0 : 1;
			bridge.handleMessage(msg);
		}
	}

}
