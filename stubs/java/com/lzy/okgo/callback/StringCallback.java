// Stand-in for the OkGo 2.x HTTP library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        String s = response.body().string();
        response.close();
        return s;
    }
}
