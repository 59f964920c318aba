/*
 * Reads the Gem order server's answer, {"orderID": "..."}, into an OrderExtraBean; an answer that
 * is not JSON or holds no order id gives null.
 */
package com.android.gemstone.sdk.online.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderExtraJsonParse {

    public static OrderExtraBean parse(String json) {
        try {
            String orderID = new JSONObject(json).optString("orderID");
            return TextUtils.isEmpty(orderID) ? null : new OrderExtraBean(orderID);
        } catch (JSONException e) {
            GemLog.e(OrderExtraJsonParse.class, "order answer is not JSON: " + json);
            return null;
        }
    }

    public static class OrderExtraBean {
        /**
         * 后台订单ID
         */
        private final String orderID;

        public OrderExtraBean(String orderID) {
            this.orderID = orderID;
        }

        public String getOrderID() {
            return orderID;
        }

        @Override
        public String toString() {
            return "OrderExtraBean{orderID='" + orderID + "'}";
        }
    }
}
