/*
 * Declares an empty package-private class with no members.
 */
package com.quavivia.driver.uploadlocationservice.track2;

class TrackPlaceholder {
}
