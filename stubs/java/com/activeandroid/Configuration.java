/*
 * Stand-in for ActiveAndroid's Configuration: the database name, version and model classes.
 */
package com.activeandroid;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Configuration {
    final Context context;
    final String databaseName;
    final int databaseVersion;
    final List<Class<?>> modelClasses;

    private Configuration(Builder builder) {
        context = builder.context;
        databaseName = builder.databaseName;
        databaseVersion = builder.databaseVersion;
        modelClasses = builder.modelClasses;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;
        private String databaseName = "Application.db";
        private int databaseVersion = 1;
        /**
         * Left empty, no tables are created here; ActiveAndroid instead scans the app for Model
         * subclasses when no model classes are set.
         */
        private List<Class<?>> modelClasses = Collections.emptyList();

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public Builder setDatabaseVersion(int databaseVersion) {
            this.databaseVersion = databaseVersion;
            return this;
        }

        public Builder setModelClasses(Class<?>... modelClasses) {
            this.modelClasses = Arrays.asList(modelClasses);
            return this;
        }

        public Configuration create() {
            return new Configuration(this);
        }
    }
}
