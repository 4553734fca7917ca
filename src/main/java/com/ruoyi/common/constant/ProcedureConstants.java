/*
 * Integer state codes for procedure records: plan dispatch, assessment confirmation, actual
 * completion, and task flags.
 */
package com.ruoyi.common.constant;

/**
 * The groups reuse the same small numbers, so a code only means something alongside the field it
 * was stored in.
 */
public class ProcedureConstants {

    // 已下达
    public static final Integer PLANSTATE_0 = 0;

    // 已接收
    public static final Integer PLANSTATE_1 = 1;

    // 待下达
    public static final Integer PLANSTATE_2 = 2;

    // 待确认
    public static final Integer PLANSTATE_3 = 3;


    //无
    public static final Integer ASSESSSTATE_0 = 0;

    // 待确认
    public static final Integer ASSESSSTATE_1 = 1;

    // 已确认
    public static final Integer ASSESSSTATE_2 = 2;

    // 未完成
    public static final Integer ACTUALSTATE_0 = 0;

    // 已完成
    public static final Integer ACTUALSTATE_1 = 1;



    // 计划报：交货的
    public static final Integer TASKFLAG_1 = 1;

    // 生产任务单：完成的
    public static final Integer TASKFLAG_2 = 1;


}
