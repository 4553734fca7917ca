/*
 * Lists video file extensions; getDescByCode returns a Boolean that only tells whether the given
 * string equals one of the codes.
 */
package com.ruoyi.common.enums;

public enum VadioEnum {

	// 视频文件
	avi("avi","avi"),
	mpeg("mpeg","mpeg"),
	mp4("mp4","mp4"),
	wmv("wmv","wmv"),
	flv("flv","flv"),
	mov("mov","mov"),
	rmvb("rmvb","rmvb"),
	mkv("mkv","mkv");

	private String code;
	private String desc;

	private VadioEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static Boolean getDescByCode(String code) {
		VadioEnum[] vadioEnums = VadioEnum.values();
		for (int i = 0; i < vadioEnums.length; i++) {
			VadioEnum vadioEnum = vadioEnums[i];
			// The match is exact and case-sensitive: "mp4" gives true, while "MP4", ".mp4" and
			// null give false.
			if (vadioEnum.getCode().equals(code)){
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
