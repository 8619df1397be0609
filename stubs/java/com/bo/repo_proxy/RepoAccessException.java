/* Stand-in for the repository proxy's RepoAccessException: a refused logon or an id the repository lacks. */
package com.bo.repo_proxy;

public class RepoAccessException extends Exception {

	public RepoAccessException(String message) {
		super(message);
	}
}
