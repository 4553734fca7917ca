/*
 * Maps two-digit outcome codes to Chinese descriptions: getDescByCode walks values() in
 * declaration order and returns the first matching description, or null when nothing matches,
 * including null input.
 */
package com.ruoyi.common.enums;

public enum LevelHospEnum {

	QY("01", "痊愈"),
	HZ("02", "好转"),
	WY("03", "未愈"),
	SW("04", "死亡"),
	WZ("05", "未治"),
	LY("06", "离院"),
	LYY("07", "留院"),
	/**
	 * No constant uses "08", so getDescByCode("08") returns null.
	 */
	QT("09", "其化");


	private String code;
	private String desc;

	private LevelHospEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static String getDescByCode(String code) {
		LevelHospEnum[] levelHospEnums = LevelHospEnum.values();
		for (int i = 0; i < levelHospEnums.length; i++) {
			LevelHospEnum levelHospEnum = levelHospEnums[i];
			if (levelHospEnum.getCode().equals(code)){
				return levelHospEnum.getDesc();
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
