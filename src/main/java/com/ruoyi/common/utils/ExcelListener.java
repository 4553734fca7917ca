/*
 * Collects rows read by EasyExcel into a list, validating each row before keeping it. For each row
 * object passed to invoke, the declared fields are scanned by reflection, and fields with known
 * names are checked against digit or alphanumeric patterns. A mismatch aborts the read with a
 * message naming the sheet and the 1-based row. A row that passes is kept only if at least one
 * @ExcelProperty field holds a non-blank value, and callers fetch the kept rows through
 * getDataList after reading.
 */
package com.ruoyi.common.utils;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelListener extends AnalysisEventListener {
    private static final Logger log = LoggerFactory.getLogger(ExcelListener.class);


    /**
     * Rows accepted so far, in read order; the list is never cleared here, so a reused listener
     * keeps earlier rows.
     */
    private List<Object> dataList = new ArrayList<Object>();


    private static final String SERIAL_VERSION_UID= "serialVersionUID";

    // Validates the format of known fields of each row, then keeps rows that are not entirely empty
    @SneakyThrows
    @Override
    public void invoke(Object object, AnalysisContext context) {
                // Each field name is tested against every check below, whatever class the row
                // object has; setAccessible lets private fields be read.
                for (Field f : object.getClass().getDeclaredFields()) {
                    f.setAccessible(true);

                    if (f.getName().equals("year")) {
                        // matches requires the whole value to fit, so "2023" passes while "23" or
                        // "2023年" throws.
                        String regexp = "[0-9]{4}";
                        String item = (String) f.get(object);
                        if (item != null && !item.matches(regexp)) {
                            // The context's row index is zero-based, hence the +1 so the message
                            // shows the row number a user sees in the sheet; @SneakyThrows lets
                            // this checked exception escape invoke and stop the read.
                            throw new Exception("sheet:[" + context.readSheetHolder().getSheetName() + "];" + "[行号:" + (context.readRowHolder().getRowIndex() + 1) + "]年份格式错误");
                        }
                    }

                    if (f.getName().equals("storageTime")) {
                        // Only letters and digits are accepted across the entire string, e.g.
                        // "D30" passes and "30年" fails.
                        String regexp = "^[A-Za-z0-9]+";
                        String item = (String) f.get(object);
                        if (item != null && !item.matches(regexp)) {
                            throw new Exception("sheet:[" + context.readSheetHolder().getSheetName() + "];" + "[行号:" + (context.readRowHolder().getRowIndex() + 1) + "]保管期限格式错误,请查看导入说明,填写对应键值");
                        }
                    }

                    if (f.getName().equals("department")) {
                        String regexp = "[0-9]+";
                        Long item = (Long) f.get(object);
                        // The value is already a Long, so its text is all digits unless it is
                        // negative: -5 becomes "-5" and is rejected.
                        String itemStr = String.valueOf(item);
                        if (item != null && !itemStr.matches(regexp)) {
                            throw new Exception("sheet:[" + context.readSheetHolder().getSheetName() + "];" + "[行号:" + (context.readRowHolder().getRowIndex() + 1) + "]立卷部门格式错误,请查看导入说明,填写部门Id");
                        }
                    }
                    if (f.getName().equals("secretLevel")) {
                        String regexp = "[0-9]+";
                        String item = (String) f.get(object);
                        if (item != null && !item.matches(regexp)) {
                            throw new Exception("sheet:[" + context.readSheetHolder().getSheetName() + "];" + "[行号:" + (context.readRowHolder().getRowIndex() + 1) + "]密级格式错误,请查看导入说明,填写对应键值");
                        }
                    }
                    if (f.getName().equals("archiveScope")) {
                        String regexp = "[0-9]+";
                        Long item = (Long) f.get(object);
                        String itemStr = String.valueOf(item);
                        if (item != null && !itemStr.matches(regexp)) {
                            throw new Exception("sheet:[" + context.readSheetHolder().getSheetName() + "];" + "[行号:" + (context.readRowHolder().getRowIndex() + 1) + "]归档范围格式错误,请查看导入说明,填写对应类目Id");
                        }
                    }
                    if (f.getName().equals("arSort")){
                        String regexp =  "[0-9]+";
                        // The value is read as text, so a zero-padded value such as "007" keeps
                        // its zeros and passes, while "7a" fails.
                        String itemStr = (String)f.get(object);
                        if (itemStr!=null && !itemStr.matches(regexp)){
                            throw new Exception("sheet:["+context.readSheetHolder().getSheetName()+"];"+ "[行号:"+(context.readRowHolder().getRowIndex()+1)+"]卷内顺序号格式错误,请填写数字,注意位数,位数不够请补0");
                        }
                    }
                }
                // This point is reached only when every check passed; rows whose annotated fields
                // are all null or blank are dropped without an error.
                if (!checkObjAllFieldsIsNull(object)){
                    dataList.add(object);
                }



    }

     /**
      * Nothing runs when the read ends; collected rows stay in dataList for getDataList.
      */
     @Override
    public void doAfterAllAnalysed(AnalysisContext context) {

    }

    private static boolean checkObjAllFieldsIsNull(Object object) {
        if (null == object) {
            return true;
        }
        try {
            for (Field f : object.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                ExcelProperty property = f.getAnnotation(ExcelProperty.class);
                if (property!=null){
                    if (!SERIAL_VERSION_UID.equals(f.getName()) && f.get(object) != null && StringUtils.isNotBlank(f.get(object).toString())) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            // On any reflection failure the error is logged and the method falls through to return
            // true, so the row is treated as empty and is not kept.
            log.error("判断对象中属性值是否全为空出现异常！");
        }
        return true;
    }

    /**
     * Returns the live list rather than a copy, so callers see and can change the rows this
     * listener holds.
     */
    public List<Object> getDataList() {
        return dataList;
    }

}
