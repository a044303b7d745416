/*
 * Holds one offer's titles and body texts in six language variants, plus a logo string and an
 * integer approval value. Everything is fixed by the constructor because the class has only
 * getters. The COL_ constants name the column or key for each field, but nothing in this class
 * reads or writes them, so any mapping from stored data to the constructor happens in callers.
 */
package pojo;

public class Oferta {
	public static final String COL_TIT_ES = "title_es";
	public static final String COL_TIT_EN = "title_en";
	public static final String COL_TIT_VA = "title_va";
	public static final String COL_TIT_FR = "title_fr";
	public static final String COL_TIT_DE = "title_de";
	public static final String COL_TIT_RS = "title_rs";
	public static final String COL_TXT_ES = "text_es";
	public static final String COL_TXT_EN = "text_en";
	public static final String COL_TXT_VA = "text_va";
	public static final String COL_TXT_FR = "text_fr";
	public static final String COL_TXT_DE = "text_de";
	public static final String COL_TXT_RS = "text_rs";
	public static final String COL_LOGO = "logo";
	public static final String COL_APROVE ="aprove";
	
	private String title_es;
	private String title_en;
	private String title_va;
	private String title_de;
	private String title_fr;
	private String title_rs;
	private String text_es;
	private String text_en;
	private String text_va;
	private String text_de;
	private String text_fr;
	private String text_rs;
	private String logo;
	private int aprove;
	
	
	/**
	 * Parameters run title es, en, va, de, fr, rs, then the texts in that same order, then logo
	 * and aprove. The de and fr slots are swapped relative to the COL_ constants above, so
	 * positional callers must follow this signature and not the constant list.
	 */
	public Oferta(String title_es, String title_en, String title_va,
			String title_de, String title_fr, String title_rs, String text_es,
			String text_en, String text_va, String text_de, String text_fr,
			String text_rs, String logo, int aprove) {
		this.title_es = title_es;
		this.title_en = title_en;
		this.title_va = title_va;
		this.title_de = title_de;
		this.title_fr = title_fr;
		this.title_rs = title_rs;
		this.text_es = text_es;
		this.text_en = text_en;
		this.text_va = text_va;
		this.text_de = text_de;
		this.text_fr = text_fr;
		this.text_rs = text_rs;
		this.logo = logo;
		this.aprove = aprove;
	}
	public String getTitle_es() {
		return title_es;
	}
	public String getTitle_en() {
		return title_en;
	}
	public String getTitle_va() {
		return title_va;
	}
	public String getTitle_de() {
		return title_de;
	}
	public String getTitle_fr() {
		return title_fr;
	}
	public String getTitle_rs() {
		return title_rs;
	}
	public String getText_es() {
		return text_es;
	}
	public String getText_en() {
		return text_en;
	}
	public String getText_va() {
		return text_va;
	}
	public String getText_de() {
		return text_de;
	}
	public String getText_fr() {
		return text_fr;
	}
	public String getText_rs() {
		return text_rs;
	}
	public String getLogo() {
		return logo;
	}
	public int getAprove() {
		return aprove;
	}

	
}
