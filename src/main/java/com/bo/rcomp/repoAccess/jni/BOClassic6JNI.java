package com.bo.rcomp.repoAccess.jni;

import java.util.List;

public class BOClassic6JNI {
	
	private static BOClassic6JNI _instance=null;
	
	/**
	 * @return the shared instance, created on first use
	 */
	public static BOClassic6JNI getInstance(){
		if(_instance==null) {
			_instance = new BOClassic6JNI();
		}
		return _instance;
	}
	
	private BOClassic6JNI() {
	}

	/**
	 * Authenticates through the native library.
	 * @return String
	 */
	public native String authenticate();
	
	/**
	 * Retrieves documents through the native library.
	 * @return List
	 */
	public native List retrieveDocuments();

	static {
		System.loadLibrary("ump");
	}

}
