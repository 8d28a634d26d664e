package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for AMap's DrivePath: one drive route, as its steps.
 */
public class DrivePath {
    /**
     * Has no tolls, traffic lights or restriction, which AMap's DrivePath also reports.
     */
    private final float distance;
    private final long duration;
    private final String strategy;
    private final List<DriveStep> steps;

    DrivePath(float distance, long duration, String strategy, List<DriveStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.strategy = strategy;
        this.steps = steps;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public String getStrategy() {
        return strategy;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
