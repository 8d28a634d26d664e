/*
 * Declares one operation that sends a batch of location records and returns a confirmation, which
 * callers check with Message.success.
 */
package com.quavivia.driver.uploadlocationservice.track;

import com.quavivia.driver.api.ApiService;
import com.quavivia.driver.uploadlocationservice.location.LocationRecord;
import com.quavivia.driver.websocket.message.TrackMsgConfirmMessage;

import java.util.List;

public interface TrackUploader extends ApiService {

    TrackMsgConfirmMessage upload(List<LocationRecord> locations);
}
