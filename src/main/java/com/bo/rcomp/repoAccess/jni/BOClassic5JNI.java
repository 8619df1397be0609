package com.bo.rcomp.repoAccess.jni;

import java.util.List;

public class BOClassic5JNI {
	
	private static BOClassic5JNI _instance=null;
	
	/**
	 * @return the shared instance, created on first use
	 */
	public static BOClassic5JNI getInstance(){
		if(_instance==null) {
			_instance = new BOClassic5JNI();
		}
		return _instance;
	}
	
	private BOClassic5JNI() {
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
