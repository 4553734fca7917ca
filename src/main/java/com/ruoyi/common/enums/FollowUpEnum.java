package com.ruoyi.common.enums;

/**
 * Maps a message-type code to a follow-up event name. Some codes appear twice: "ADT^A08"
 * (HZZDXXXG, ZDXXXG) and "ORU^R01[UX~CM]" (JCBGMJZ, JCBG).
 */
public enum FollowUpEnum {

	// 患者挂号
	HZGH("ADT^A04", "患者挂号"),

	// 医嘱执行计划
	YZZXJH("RGV^O15", "医嘱执行计划"),

	// 完成接诊
	WCJZ("REF^I12", "完成接诊"),

	// 处方申请
	CFSQ("OMP^O09[NW~PH~IP]", "处方申请"),

	// 处方收费确认
	CFSFQR("OMP^O09[OK^SC]", "处方收费确认"),

	// 处方退费确认
	CFTFQR("OMP^O09[OK^DC]", "处方退费确认"),

	//患者诊断信息修改
	HZZDXXXG("ADT^A08", "患者诊断信息修改"),

	// 检查报告门急诊业务
	JCBGMJZ("ORU^R01[UX~CM]", "检查报告(门急诊业务)"),

	// 科室数据
	KS("MFN^Z2B", "科室"),

	// 病区数据
	BQ("MFN^Z2C", "病区"),

	// 医生信息新增
	XZZGXX("PMU^B01", "新增职工信息"),

	// 医生信息修改
	XGZGXX("PMU^B02", "修改职工信息"),

	// 疾病字典信息
	JBZDXX("MFN^Z4A", "疾病字典信息"),

	// 手术字典信息
	SSZDXX("MFN^Z8A", "手术字典信息"),

	// 药品字典信息
	YPZDXX("MFN^Z3C", "药品字典信息"),

	// 患者基本信息修改
	HZJBXXXG("ADT^A31", "患者基本信息修改"),
	
	// 患者信息录入 (入院事件)
	HZRY("ADT^A01", "患者入院"),

	// 患者出院 (出院事件)
	HZCY("ADT^A03", "患者出院"),

	// 患者建档
	HZJD("ADT^A28", "患者建档"),
	
	// 患者取消入院
	HZQXRY("ADT^A11", "患者取消入院"),
	
	// 患者入科
	HZRK("ADT^A10", "患者入科"),
	
	// 患者取消入科
	HZQXRK("ADT^A32", "患者取消入科"),
	
	// 患者预出院
	HZYCY("ADT^A16", "患者预出院"),
	
	// 取消预出院
	QXYCY("ADT^A25", "取消预出院"),

	
	// 医嘱申请 = OMP 
	YZSQ("OMP^O09[NW~IP]", "医嘱申请"),
	// 医嘱作废
	YZZF("OMP^O09[CA~CA]", "医嘱作废"),
	// 医嘱停止
	YZTZ("OMP^O09[DC~DC]", "医嘱停止"),
	// 诊断信息修改 = ADT^A08
	ZDXXXG("ADT^A08", "诊断信息修改"),

	// 检查报告 ORU^R01[UX~CM]
	JCBG("ORU^R01[UX~CM]", "检查报告"),

	// 检查数据 ORU^R01
	JCSJ("ORU^R01", "检查数据"),

	// 检验报告 = OUL^R21
	JYBG("OUL^R21", "检验报告"),

	// 处方新增申请 = OMP^O09
	CFXZSQ("OMP^O09", "处方新增申请"),

	// 术后登记 = SIU^S21
	SHDJ("SIU^S21", "术后登记");


	private String code;
	private String desc;

	private FollowUpEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Returns the first match in declaration order, so "ADT^A08" gives "患者诊断信息修改". Matching is
	 * exact, so "OMP^O09" matches only CFXZSQ, not the bracketed variants. Returns null on null or
	 * unknown codes.
	 */
	public static String getDescByCode(String code) {
		FollowUpEnum[] followUpEnums = FollowUpEnum.values();
		for (int i = 0; i < followUpEnums.length; i++) {
			FollowUpEnum followUpEnum = followUpEnums[i];
			if (followUpEnum.getCode().equals(code)){
				return followUpEnum.getDesc();
			}
		}
		return null;

	}

	public String getCode() {
		return code;
	}

	/**
	 * Changes the shared constant, so every later getDescByCode call sees the new code.
	 */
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
