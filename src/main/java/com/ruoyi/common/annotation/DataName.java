package com.ruoyi.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description 数据属性字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Documented
public @interface DataName {
    /**
     * 字段名称
     */
    String name() default "";

    /**
     * 读取内容转表达式 (如: 1=男,2=女,3=未知)
     */
    String readConverterExp() default "";

}
