/*
 * Generic response envelope with a code, a description and a typed payload. The nested PageResult
 * only carries a read-only total page count.
 */
package com.example.feng.mylovelookbaby.support.http;

import java.io.Serializable;

/**
 * 网络请求返回结果
 * result_code：0 成功，其他为错误代码
 */
public class ResultModle<T> implements Serializable {
    public int result_code;
    public String result_desc;
    public T result_data;

    /**
     * 分页信息
     */
    public static class PageResult implements Serializable {
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }
    }
}
