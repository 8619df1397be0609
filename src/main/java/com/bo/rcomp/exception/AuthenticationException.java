package com.bo.rcomp.exception;

public class AuthenticationException extends Exception {

	public AuthenticationException(String message) {
		super(message);
	}

}
