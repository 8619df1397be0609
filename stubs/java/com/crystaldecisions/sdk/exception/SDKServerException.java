/* Stand-in for the BusinessObjects SDK's SDKServerException: the CMS refused the request, such as a logon. */
package com.crystaldecisions.sdk.exception;

public class SDKServerException extends SDKException {

	public SDKServerException(String message) {
		super(message);
	}
}
