/* Stand-in for the BusinessObjects SDK's SDKException: a failed SDK call, such as a CMS that can't be found. */
package com.crystaldecisions.sdk.exception;

import com.crystaldecisions.celib.exception.AbstractException;

public class SDKException extends AbstractException {

	public SDKException(String message) {
		super(message);
	}
}
