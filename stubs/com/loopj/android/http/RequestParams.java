// Stand-in for loopj RequestParams: form fields of a POST.
package com.loopj.android.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    final Map<String, String> fields = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A null value is kept and sent as the text null, while loopj's put drops it.
        fields.put(key, value);
    }

    /** application/x-www-form-urlencoded body. */
    String encode() {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(field.getValue()), StandardCharsets.UTF_8));
        }
        return body.toString();
    }
}
