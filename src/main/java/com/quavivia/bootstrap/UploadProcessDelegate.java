package com.quavivia.bootstrap;

import android.app.Application;

import com.quavivia.driver.database.DatabaseManager;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.uploadlocationservice.UploadLocationConfig;
import com.quavivia.driver.uploadlocationservice.location.LocationListener;

/**
 * What the location-upload side of the app needs from its Application: the Application itself
 * (for broadcasts and the SpHelper settings) and a fresh snapshot of the upload settings.
 */
public class UploadProcessDelegate {

    private static final UploadProcessDelegate INSTANCE = new UploadProcessDelegate();

    private Application application;

    private UploadProcessDelegate() {
    }

    public static UploadProcessDelegate getInstance() {
        return INSTANCE;
    }

    /**
     * Called from Application.onCreate, after LocationManager2.init: opens the track store and
     * hands every location fix on to the track controller.
     */
    public void onCreate(Application application) {
        this.application = application;
        DatabaseManager.initialize(application);
        LocationListener.register(LocationManager2.getInstance());
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Read anew on every call, so that a change saved by the app shows at once.
     */
    public UploadLocationConfig getUploadLocationService() {
        UploadLocationConfig config = new UploadLocationConfig();
        config.loadFromPreferences();
        return config;
    }
}
