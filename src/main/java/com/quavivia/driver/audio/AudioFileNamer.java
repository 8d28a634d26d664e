package com.quavivia.driver.audio;

import android.os.Environment;

/**
 * Where the trip recordings are kept: one WAV file a recording, named by the caller.
 */
public class AudioFileNamer {

    public static String getFilePath(String fileName) {
        return Environment.getExternalStorageDirectory() + "/quavivia/record/" + fileName + ".wav";
    }
}
