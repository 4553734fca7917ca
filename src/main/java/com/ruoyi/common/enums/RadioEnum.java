/*
 * Lists audio file extensions; getDescByCode returns true only when the given string exactly
 * equals one of the codes.
 */
package com.ruoyi.common.enums;

public enum RadioEnum {

	// 音频文件
	mp3("mp3","mp3"),
	wav("wav","wav"),
	flac("flac","flac"),
	aac("aac","aac"),
	ogg("ogg","ogg"),
	wma("wma","wma");

	private String code;
	private String desc;

	private RadioEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static Boolean getDescByCode(String code) {
		RadioEnum[] radioEnums = RadioEnum.values();
		for (int i = 0; i < radioEnums.length; i++) {
			RadioEnum radioEnum = radioEnums[i];
			// The match is case-sensitive, so "MP3" and ".mp3" give false, and null also gives
			// false.
			if (radioEnum.getCode().equals(code)){
				return true;
			}
		}
		return false;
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
