/*
 * Groups the request fields (name, time, reasons) and response fields (length, ID) of one upload
 * in nested public-field classes.
 */
package com.garroto.media.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件到中心存储
 */
public class UploadFile {

    /**
     * 一次上传的请求与应答
     */
    public static class UploadFileContext {
        public Request mRequest = new Request();
        public Response mResponse = new Response();

        public static class Request {
            public String mName;
            public long mTime;
            /**
             * Pre-created so callers can add reasons without a null check.
             */
            public List<String> mReason = new ArrayList<>();
        }

        public static class Response {
            public int mLength;
            public String mID;
        }
    }
}
