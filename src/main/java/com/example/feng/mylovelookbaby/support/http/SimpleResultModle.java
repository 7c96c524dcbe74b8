/*
 * Holds only the code and description of a reply that has no data, and converts them into a
 * ResultModle<Void> carrying those two values.
 */
package com.example.feng.mylovelookbaby.support.http;

import java.io.Serializable;

public class SimpleResultModle implements Serializable {
    public int result_code;
    public String result_desc;

    public ResultModle toResultModle() {
        ResultModle<Void> result = new ResultModle<>();
        result.result_code = result_code;
        result.result_desc = result_desc;
        return result;
    }
}
