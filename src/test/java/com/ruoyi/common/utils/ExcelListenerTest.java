/*
 * Writes rows to a temporary xlsx with EasyExcel, reads them back through ExcelListener into
 * ArchiveRow, and checks which rows are kept and which field errors are raised. Errors are
 * expected to name the sheet and the spreadsheet row number.
 */
package com.ruoyi.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import lombok.Data;
import org.junit.jupiter.api.Test;

class ExcelListenerTest
{
    /**
     * Maps the first six columns by position; department and archiveScope are numbers and the rest
     * are text.
     */
    @Data
    public static class ArchiveRow
    {
        @ExcelProperty(index = 0)
        private String year;
        @ExcelProperty(index = 1)
        private String storageTime;
        @ExcelProperty(index = 2)
        private Long department;
        @ExcelProperty(index = 3)
        private String secretLevel;
        @ExcelProperty(index = 4)
        private Long archiveScope;
        @ExcelProperty(index = 5)
        private String arSort;
        // column 6 is a remark that nothing maps
    }

    private static List<Object> read(List<List<Object>> rows) throws Exception
    {
        File file = Files.createTempFile("archives", ".xlsx").toFile();
        // A one-row header is written first, so data rows start at spreadsheet row 2; the second
        // data row is row 3, the number the error messages must show.
        EasyExcel.write(file).head(Arrays.asList(Arrays.asList("year"), Arrays.asList("storageTime"), Arrays.asList("department"),
                Arrays.asList("secretLevel"), Arrays.asList("archiveScope"), Arrays.asList("arSort"), Arrays.asList("remark")))
                .sheet("archives").doWrite(rows);
        ExcelListener listener = new ExcelListener();
        EasyExcel.read(file, ArchiveRow.class, listener).sheet().doRead();
        return listener.getDataList();
    }

    @Test
    void validRowsAreKeptAndRowsWithNoMappedValueDropped() throws Exception
    {
        // The second row has a value only in the unmapped remark column, so every mapped field is
        // null and the listener drops that row.
        List<Object> rows = read(Arrays.asList(
                Arrays.asList("2023", "Y30", 12L, "2", 7L, "0001", ""),
                Arrays.asList(null, null, null, null, null, null, "remark only")));
        assertEquals(1, rows.size());
        ArchiveRow row = (ArchiveRow) rows.get(0);
        assertEquals("2023", row.getYear());
        assertEquals(12L, row.getDepartment());
        assertEquals("0001", row.getArSort());
    }

    @Test
    void badFieldsRaiseTheSheetAndRow()
    {
        // Each case puts one bad field in the second data row, after a valid first row; the
        // expected texts name the year, storage period, secret level and in-volume order number.
        assertFailure(Arrays.asList("20x3", "Y30", 1L, "2", 7L, "1"), "sheet:[archives];[行号:3]年份格式错误");
        assertFailure(Arrays.asList("2023", "永久-30", 1L, "2", 7L, "1"), "[行号:3]保管期限格式错误");
        assertFailure(Arrays.asList("2023", "Y30", 1L, "机密", 7L, "1"), "[行号:3]密级格式错误");
        assertFailure(Arrays.asList("2023", "Y30", 1L, "2", 7L, "1a"), "[行号:3]卷内顺序号格式错误");
    }

    private static void assertFailure(List<Object> badRow, String expected)
    {
        Exception e = assertThrows(Exception.class,
                () -> read(Arrays.asList(Arrays.asList("2023", "Y30", 1L, "2", 7L, "1"), badRow)));
        Throwable cause = e;
        // The thrown exception can wrap the listener's own, so the loop walks down the causes
        // until a message mentions the row number or the chain ends.
        while (cause.getCause() != null && !cause.getMessage().contains("行号")) {
            cause = cause.getCause();
        }
        assertTrue(cause.getMessage().contains(expected), cause.getMessage());
    }
}
