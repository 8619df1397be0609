package com.bo.rcomp.exception;

public class RepoAccessException extends Exception {

	public RepoAccessException(String message) {
		super(message);
	}

}
