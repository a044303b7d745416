/*
 * Stores the push client's state in one private SharedPreferences file: registration id, device
 * serial, age, gender, usage statistics and extra-field flags. A single instance is shared
 * process-wide and built from the first Activity or Context passed in. Setters write through one
 * shared editor and commit synchronously. Each extra field has a tri-state flag under
 * "extraField_" plus its name: 1 when set, -1 when unset, and absent (read as 0) when never
 * touched; corroborate, isExtraField and isntExtraField each test this flag a different way.
 */
package com.zenbedex.octopush.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PreferencesManager {

	private static final long EXPIRATION_TIME_MS = 604800000;
	private static final String PROPERTY_FIRST_USE = "user_first_use";
	private static final String PROPERTY_LAST_USE = "user_last_use";
	private static final String PROPERTY_GENDER = "user_gender";
	private static final String PROPERTY_AGE = "user_age";
	private static final String PROPERTY_EXTRAFIELD = "extraField_";
	private static final String PROPERTY_REG_ID = "registration_id";
	private static final String PROPERTY_TIMES_USE = "user_times_use";
	private static final String PROPERTY_SERIAL = "serial";
	private static final String PROPERTY_APP_VERSION = "appVersion";
	private static final String PROPERTY_EXPIRATION_TIME = "onServerExpirationTimeMs";
	
	private static PreferencesManager pm;
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;
	
	private PreferencesManager(Activity activity){
		this.prefs = activity.getSharedPreferences("OCTOPUSH PREFERENCE", Context.MODE_PRIVATE);
		this.editor = this.prefs.edit();
	}
	
	private PreferencesManager(Context context){
		this.prefs = context.getSharedPreferences("OCTOPUSH PREFERENCE", Context.MODE_PRIVATE);
		this.editor = this.prefs.edit();
	}
	
	/**
	 * The first caller's activity or context fixes the preferences file; later arguments are
	 * ignored.
	 */
	public static PreferencesManager getPreferencesManager(Activity activity){
		if (pm == null) {
			pm=new PreferencesManager(activity);
		}
		return pm;
	}
	
	public static PreferencesManager getPreferencesManager(Context context){
		if (pm == null) {
			pm=new PreferencesManager(context);
		}
		return pm;
	}
	
	/**
	 * Returns false only when an id is stored, the stored app version equals currentVersion (-1),
	 * and the current time has not passed the stored expiration. A missing version (read as
	 * Integer.MIN_VALUE) or a missing expiration (read as -1) makes it return true.
	 */
	public boolean isNecesaryChangeRegistrationId() { 
		
		boolean necessary = true;
	    final String registrationId = prefs.getString(PROPERTY_REG_ID, "");
	    
	    if (registrationId.length() != 0) {
	        final int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
	        final long expirationTime = prefs.getLong(PROPERTY_EXPIRATION_TIME, -1);
	        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
	        final int currentVersion = -1;

	        if ( (registeredVersion == currentVersion) && (System.currentTimeMillis() <= expirationTime))
	            necessary = false;
	    }
	    return necessary;
	}
	
	public void setGCMID(String regId) {
		editor.putString(PROPERTY_REG_ID, regId);
		editor.commit();
	}
	
	/**
	 * Writes only while the stored value is 0, so the first recorded time is kept.
	 */
	public void setFirstUse()  {
		long time = prefs.getLong(PROPERTY_FIRST_USE, 0);
		if (time == 0){
			time = new Date().getTime();
			editor.putLong(PROPERTY_FIRST_USE, time);
			editor.commit();
		}
	}
	
 	public void setLastUse() {
			long time = new Date().getTime();
			System.out.println("PreferencesManager-> setLastUse-> time: "+time);
			editor.putLong(PROPERTY_LAST_USE, time);
			editor.commit();
	}
	
	/**
	 * Each call adds one, e.g. a stored 4 becomes 5; a missing count starts from 0.
	 */
	public void updateTimesUse(){
		int t = prefs.getInt(PROPERTY_TIMES_USE, 0);
		System.out.println("PreferencesManager-> updateTimesUse-> t: "+t);
		editor.putInt(PROPERTY_TIMES_USE, t+1);
		editor.commit();
	}

	public void setSerial(String serial) {
		editor.putString(PROPERTY_SERIAL, serial);
		editor.commit();
	}
	
	public void setAge(int age) {
		editor.putInt(PROPERTY_AGE, age);
		editor.commit();
	}

	/**
	 * Comparison is exact and case-sensitive, so "Male" is rejected; a null gender throws
	 * NullPointerException instead.
	 */
	public void setGender(String gender) throws CastGenderException {
		if (!gender.equals(ConstantsOcto.MALE_GENDER) && !gender.equals(ConstantsOcto.FEMALE_GENDER))
			throw new CastGenderException(gender);
		else{
			editor.putString(PROPERTY_GENDER, gender);
			editor.commit();
		}
	}
	
	/**
	 * All flags are set to 1 in one commit; fields not in the array keep their earlier flags.
	 */
	public void setExtraFields(String [] extraFields ) {			
		for(String extraField: extraFields){
			editor.putInt(PROPERTY_EXTRAFIELD+extraField, 1); 	
		}	
		editor.commit();
	}
	
	public void setExtraField(String extraField) {		
		editor.putInt(PROPERTY_EXTRAFIELD+extraField, 1);  		
		editor.commit();
	}
	
	public void unsetExtraField(String extraField) {		
		editor.putInt(PROPERTY_EXTRAFIELD+extraField, -1);
		editor.commit();
	}

	public String getGCMID() {	
		return prefs.getString(PROPERTY_REG_ID, ""); 
	}
	
	public String getSerial() {	
		return prefs.getString(PROPERTY_SERIAL, ""); 
	}
	
	/**
	 * Returns -1 when no age has been stored.
	 */
	public int getAge(){
		return prefs.getInt(PROPERTY_AGE, -1);
	}

	/**
	 * Computes uses per day since first use. Example: first use three days ago and times_use 8
	 * give a difference of four days, so 8 / 4 = 2.0. A missing first-use time reads as 0, so the
	 * divisor counts days since the epoch and the average comes out near zero.
	 */
	public double getAverage(){
		
		System.out.println("PreferencesManager-> Average-> init");
		long first_use = prefs.getLong(PROPERTY_FIRST_USE, 0);
		long today = new Date().getTime();
		int times_use = prefs.getInt(PROPERTY_TIMES_USE, 1);
		// Adding one day keeps the divisor at least one day on the first day.
		long difference = (today-first_use)+DateUtils.DAY_IN_MILLIS;
		System.out.println("PreferencesManager-> Average-> difference: "+difference);
		System.out.println("PreferencesManager-> Average-> times_use: "+times_use);
		return times_use/((double)difference/DateUtils.DAY_IN_MILLIS);
	}

	public long getLastUse() {
		return prefs.getLong(PROPERTY_LAST_USE, 0);
	}

	/**
	 * Returns null when no gender has been stored.
	 */
	public String getGender(){
		return prefs.getString(PROPERTY_GENDER, null);
	}
	
	/**
	 * True for a field ever set or unset (1 or -1), false only when it was never stored.
	 */
	public Boolean corroborate(String extraField){
		int isNecessary = prefs.getInt(PROPERTY_EXTRAFIELD+extraField, 0);
		return (isNecessary != 0) ? true : false;
	}
	
	public Boolean isExtraField(String extraField){
		int isExtraField = prefs.getInt(PROPERTY_EXTRAFIELD+extraField, 0);
		return (isExtraField > 0) ? true : false;
	}
		
	public Boolean isntExtraField(String extraField){
		int isExtraField = prefs.getInt(PROPERTY_EXTRAFIELD+extraField, 0);
		return (isExtraField < 0) ? true : false;
	}
	
}
