/*
 * Callback receiving a running count and a total; FileBody passes bytes written and the file
 * length.
 */
package com.weltario.network;

public interface ProgressListener {
    void onProgress(long read, long total);
}
