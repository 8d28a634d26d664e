/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.quavivia.driver.api.impl;

class PollMarker {

}
