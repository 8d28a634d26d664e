/*
 * Declares the generic base type that the response parsers extend.
 */
package com.quavivia.driver.websocket.handler;

abstract class AbstractResponseParser<T> implements ResponseParser {

}
