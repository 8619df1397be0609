/* Stand-in for the BusinessObjects SDK's AbstractException: the root of the SDK's checked exceptions. */
package com.crystaldecisions.celib.exception;

public class AbstractException extends Exception {

	public AbstractException(String message) {
		super(message);
	}
}
