/*
 * Holds shared constants for the push client: server endpoint URLs, the operation names that
 * Octopush passes between its tasks and UIBridge, the accepted gender values, and a SQLite table
 * with id, title, message and image columns.
 */
package com.zenbedex.octopush.helpers;

public class ConstantsOcto {
	
	// The push server's address, a setting (the JVM property octopush.server) whose default is the
	// given one.
	private static final String sURL_Base = System.getProperty("octopush.server", "http://203.0.113.10");
	private static final int port = 4000;
	/**
	 * The endpoint URLs are built once when the class loads, so the octopush.server property only
	 * takes effect if it is set before this class is first used.
	 */
	public static final String sURL_new_one = sURL_Base+":"+port+"/devices/new_one";
	public static final String sURL_serial = sURL_Base+":"+port+"/devices/serial";
	public static final String sURL_getExtras = sURL_Base+":"+port+"/devices/getExtras";
	public static final String sURL_notificationImage = sURL_Base+":"+port+"/images/companies/notifications/";
	
	/**
	 * Each ON_ value is both the first parameter of a Backgrounds task and, on success, its
	 * result, so the values must stay distinct.
	 */
	public static final String ON_SET_EXTRAS_FIELDS = "ON_SET_EXTRAS";
	public static final String ON_REMOVE_EXTRA_FIELD = "ON_REMOVE_EXTRA";
	public static final String ON_ADD_EXTRA_FIELD = "ON_ADD_EXTRA";
	public static final String ON_REGISTER = "ON_REGISTER";
	
	public static final String SET_EXTRAS_MESSAGE_NOT_FIELDS = "No extra fields array sent";
	public static final String SET_BEAUTIFUL_NOTIFICATION = "beautiful_notification";
	
	/**
	 * PreferencesManager.setGender accepts only these two exact, case-sensitive strings.
	 */
	public static final String MALE_GENDER = "male"; 
	public static final String FEMALE_GENDER = "female";
	
	//*********************************
	///////// SQL LITE ////////////////
	//*********************************
	public static final String DB_NAME = "OCTO_DDBB";
	public static final String DB_ID_FIELD = "OCTO_DDBB_ID";
	public static final String DB_TITLE_FIELD = "OCTO_DDBB_TITLE";
	public static final String DB_MSG_FIELD = "OCTO_DDBB_MSG";
	public static final String DB_IMAGE_FIELD = "OCTO_DDBB_IMAGE";
	
	/**
	 * IF NOT EXISTS lets this statement run again without failing when the table already exists;
	 * the id column is filled automatically.
	 */
	public static final String CREATE_OCTO_DB= "CREATE TABLE IF NOT EXISTS " +ConstantsOcto.DB_NAME+" ( "
				+ ConstantsOcto.DB_ID_FIELD +" INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ ConstantsOcto.DB_TITLE_FIELD +" VARCHAR, "
				+ ConstantsOcto.DB_MSG_FIELD +" VARCHAR, "
				+ ConstantsOcto.DB_IMAGE_FIELD +" VARCHAR );";

}
