/*
 * Joins request parameters as k=v pairs with their values URL-encoded in UTF-8: "?k=v&..." for a
 * GET query, "k=v&..." for a POST body. A null value is sent empty.
 */
package com.belrilor.android.gamedata.sdk.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class ParamsBuilder {

    public static String buildGetRequestParams(Map<String, Object> params) {
        String query = buildPostRequestParams(params);
        return query.isEmpty() ? "" : "?" + query;
    }

    public static String buildPostRequestParams(Map<String, Object> params) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            Object value = param.getValue();
            body.append(param.getKey()).append('=').append(encode(value == null ? "" : value.toString()));
        }
        return body.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
