/*
 * Checked exception that PreferencesManager.setGender throws for any gender other than "male" or
 * "female"; its message names the rejected value.
 */
package com.zenbedex.octopush.helpers;

public class CastGenderException extends Exception {

	private String gender;
	
	public CastGenderException(String gender){
		this.gender=gender;
	}

	@Override
	public String getMessage() {
		// No super message is ever set by the constructor, so this yields only the fixed sentence
		// ending in the gender, e.g. "...cannot be other".
		String mensaje=(super.getMessage() == null) ? "" : super.getMessage() + "\n";
		mensaje+="Gender must be male or female cannot be "+this.gender;
		return mensaje;
	}
}
