package com.zenbedex.octopush.DDBB;

/**
 * One stored push message, as the OCTO_DDBB table holds it.
 */
public class DBStructure {

	private String title;
	private String msg;
	private String image;

	public DBStructure(String title, String msg, String image) {
		this.title = title;
		this.msg = msg;
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public String getMsg() {
		return msg;
	}

	public String getImage() {
		return image;
	}
}
