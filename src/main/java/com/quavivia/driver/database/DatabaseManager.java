/*
 * Static holder that sets up the ActiveAndroid database with LocationRecord as its only model
 * class, and closes it again through dispose.
 */
package com.quavivia.driver.database;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.activeandroid.Model;
import com.quavivia.driver.uploadlocationservice.location.LocationRecord;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseManager {
    private DatabaseManager() {
        // static only
    }

    private static final String DB_NAME = "driver";

    private static final int DB_VERSION = 1;

    /**
     * Must run before any model is read or saved; the array is sized to the list, so toArray fills
     * it in place rather than allocating a new one.
     */
    public static void initialize(Context context) {
        List<Class<? extends Model>> classes = new ArrayList<>();

        classes.add(LocationRecord.class);

        Class<?>[] modelClasses = new Class<?>[classes.size()];

        Configuration dbConfig = new Configuration.Builder(context)
                .setDatabaseName(DB_NAME)
                .setDatabaseVersion(DB_VERSION)
                .setModelClasses(classes.toArray(modelClasses))
                .create();

        ActiveAndroid.initialize(dbConfig);
    }

    public static void dispose() {
        ActiveAndroid.dispose();
    }
}
