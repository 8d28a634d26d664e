package com.quavivia.driver.model.json;

import java.io.Serializable;

/**
 * 在线时长: one day of online_time_list (seconds, as decimal strings).
 */
public class OnLineTimeBean implements Serializable {

    private String time;

    private String total_time;

    private String peak_time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getPeak_time() {
        return peak_time;
    }

    public void setPeak_time(String peak_time) {
        this.peak_time = peak_time;
    }
}
