/*
 * Maps numeric channel codes 1 to 9 to Chinese descriptions of the service channel; getDescByCode
 * scans values() in declaration order and returns the first matching description.
 */
package com.ruoyi.common.enums;

public enum ServiceFromEnum {
	
	DMT(1,"多媒体"),
	ZZ(2,"纸质"),
	DH(3,"电话"),
	DX(4,"短信"),
	GZH(5,"公众号"),
	WXXCH(6,"微信小程序"),
	ZFB(7,"支付宝"),
	ZNXCH(8,"智能小程序"),
	DD(9,"钉钉");


	private Integer code;
	private String desc;

	private ServiceFromEnum(Integer code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static String getDescByCode(Integer code) {
		ServiceFromEnum[] serviceFromEnums = ServiceFromEnum.values();
		for (int i = 0; i < serviceFromEnums.length; i++) {
			ServiceFromEnum serviceFromEnum = serviceFromEnums[i];
			if (serviceFromEnum.getCode() == code){
				return serviceFromEnum.getDesc();
			}
		}
		// Reached for codes outside 1 to 9, such as 0 or 10, and for null, so callers must handle
		// a null description.
		return null;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
