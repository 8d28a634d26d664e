/*
 * Serves the app's location records through an ActiveAndroid content provider backed by its own
 * database, with LocationRecord registered as the only model.
 */
package com.quavivia.driver.content;

import com.activeandroid.Configuration;
import com.activeandroid.Model;
import com.activeandroid.content.ContentProvider;
import com.quavivia.driver.uploadlocationservice.location.LocationRecord;

import java.util.ArrayList;
import java.util.List;

public class LocationContentProvider extends ContentProvider {

    private final static int DATABASE_VERSION = 1;
    private final static String DATABASE_NAME = "driver";


    @Override
    protected Configuration getConfiguration() {
        List<Class<? extends Model>> modelClass = new ArrayList<Class<? extends Model>>();
        modelClass.add(LocationRecord.class);

        Configuration.Builder builder =  new Configuration.Builder(getContext())
                .setDatabaseName(DATABASE_NAME)
                .setDatabaseVersion(DATABASE_VERSION)
                .setModelClasses(modelClass.toArray(new Class[modelClass.size()]));

        return builder.create();
    }

    @Override
    protected String getAuthority() {
        // For the package com.example.app, the authority becomes
        // com.example.app.content.LocationContentProvider. Because it follows the package name,
        // each build with a different package name gets its own authority.
        return getContext().getPackageName() + ".content.LocationContentProvider";
    }
}
