package com.quavivia.driver.module.carsharing.details;

/**
 * The JSON reply of car_pool/erweima/get: code 0 with the route's share link in
 * result.erweima_path, else a code and the message to show.
 */
public class WXQRCodeResponse {
    private int code;
    private String msg;
    private Result result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String erweima_path;

        public String getErweima_path() {
            return erweima_path;
        }
    }
}
