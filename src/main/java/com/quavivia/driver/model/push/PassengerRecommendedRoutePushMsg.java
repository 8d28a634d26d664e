/*
 * A push message whose custom parameters extend the base ones with one string field. Gson fills
 * that field from the JSON key navigate_model through the @SerializedName mapping. Everything else
 * comes from PushMsg.
 */
package com.quavivia.driver.model.push;

import com.google.gson.annotations.SerializedName;

public class PassengerRecommendedRoutePushMsg extends PushMsg<PassengerRecommendedRoutePushMsg.CustomParams>
{
    /**
     * 自定义参数
     */
    public static class CustomParams extends PushMsg.BaseCustomParams {
        @SerializedName("navigate_model")
        private String navigate_model;

        public String getNavigate_model() {
            return navigate_model;
        }

        public void setNavigate_model(String navigate_model) {
            this.navigate_model = navigate_model;
        }
    }
}
