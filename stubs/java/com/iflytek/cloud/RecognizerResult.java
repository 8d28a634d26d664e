package com.iflytek.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for iFlytek's RecognizerResult: one result of a listening session, as iFlytek's JSON dictation result:
 * {"sn":1,"ls":true,"ws":[{"bg":0,"cw":[{"sc":0,"w":"text"}]}]}. Every result of a session carries the same
 * sentence number, as each one holds the whole text heard so far.
 */
public class RecognizerResult {
    private final String resultString;

    RecognizerResult(int sentence, boolean last, String text) {
        try {
            JSONObject word = new JSONObject().put("sc", 0).put("w", text);
            JSONObject segment = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            resultString = new JSONObject().put("sn", sentence).put("ls", last).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(segment)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getResultString() {
        return resultString;
    }

    @Override
    public String toString() {
        return resultString;
    }
}
