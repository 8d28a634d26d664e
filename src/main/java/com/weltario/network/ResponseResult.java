/*
 * Pairs a Response with a success flag; the two static factories set the flag to true or false,
 * and both fields stay public and mutable.
 */
package com.weltario.network;

class ResponseResult {
    public Response response;
    public boolean success;

    public ResponseResult(Response response, boolean success) {
        this.response = response;
        this.success = success;
    }

    static ResponseResult success(Response response) {
        return new ResponseResult(response, true);
    }

    static ResponseResult failure(Response response) {
        return new ResponseResult(response, false);
    }
}
