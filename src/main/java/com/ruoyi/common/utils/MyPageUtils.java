/*
 * Returns one page of an in-memory list, using page 1 and size 10 when the arguments are null or
 * not positive.
 */
package com.ruoyi.common.utils;

import java.util.Collections;
import java.util.List;

//分页工具类
public class MyPageUtils {
    public static <T> List<T> startPage(List<T> list, Integer pageNum, Integer pageSize) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        // 1. 处理参数边界（默认第1页，每页10条）
        int safePageNum = (pageNum == null || pageNum < 1) ? 1 : pageNum;
        int safePageSize = (pageSize == null || pageSize <= 0) ? 10 : pageSize;
        int total = list.size();

        // 2. 计算总页数（向上取整）
        int totalPages = (total + safePageSize - 1) / safePageSize;
        // A page past the end gives an empty list, e.g. page 4 of 25 items at size 10, which has 3
        // pages.
        if (safePageNum > totalPages) {
            return Collections.emptyList();
        }
        // 3. 数据量<=每页大小，直接返回原集合（不创建新List）
        if (total <= safePageSize) {
            // Only page 1 reaches here, so the input itself is returned.
            return list;
        }

        // 4. 计算分页索引（避免越界）
        int fromIndex = (safePageNum - 1) * safePageSize;
        // Page 3, size 10, 25 items gives indices 20 to 25; subList is a view backed by the input.
        int toIndex = Math.min(fromIndex + safePageSize, total);

        // 5. 获取分页数据（subList开销低，仅返回视图）
        return list.subList(fromIndex, toIndex);
    }
}
