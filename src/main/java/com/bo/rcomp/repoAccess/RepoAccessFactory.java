/*
 * Turns an integer repository code into a new IRepoAccess implementation through one shared
 * factory instance.
 */
package com.bo.rcomp.repoAccess;

public class RepoAccessFactory {

	private static RepoAccessFactory _instance = null;
	public static final int REPO_CLASSIC5 = 1;
	public static final int REPO_CLASSIC6 = 2;
	public static final int REPO_XI = 3;

	private RepoAccessFactory() {
		
	}

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static RepoAccessFactory getInstance() {
		if (_instance == null) {
			_instance = new RepoAccessFactory();
		}
		return _instance;
	}

	public IRepoAccess getRepository(int repository) {
		IRepoAccess repoAccess = null;
		
		switch (repository) {
			case REPO_CLASSIC5:
				repoAccess = new BOClassic5Repo();
				break;
			case REPO_CLASSIC6:
				repoAccess = new BOClassic6Repo();
				break;
			case REPO_XI:
				repoAccess = new XIRepo();
				break;
			// Any other code leaves repoAccess null, so callers get null back.
			default:
				break;
		}
		
		return repoAccess;
	}
}
