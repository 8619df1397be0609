/*
 * Wraps the native ump library: construction creates a native instance, each document request
 * forwards the stored logon token, and the instance is released through destroyInstance or
 * finalization.
 */
package com.bo.rcomp.repoAccess.jni;

/**
 * UMPRepoAccessJNI - Java side of the native "ump" library.
 */
public class UMPRepoAccessJNI {

	long instance; 
	
	private String m_logontoken = ""; 

	public UMPRepoAccessJNI(String logontoken) {
		m_logontoken = logontoken; 
		CreateInstance();
	}
	
	@Override
	protected void finalize() {
		try {
			super.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		DestroyInstance();
	}
	
	public void destroyInstance() {
		DestroyInstance();
	}
	
	public void getAndWriteFcDocJNI(String fcTag,String outpath,String filename) throws Exception{
		// Supplies the token captured at construction, so callers pass only the tag, output path
		// and file name.
		getAndWriteFcDocJNI(m_logontoken, fcTag,outpath,filename);
	}
	
	private native void getAndWriteFcDocJNI(String logontoken, String fcTag,String outpath,String filename) throws Exception;

	private native void CreateInstance(); 
	
	private native void DestroyInstance(); 
	
	static {
		// Runs once at class load, before the constructor's native call needs the library.
		System.loadLibrary("ump");
		System.out.print("Ump DLL loaded");
	}
	
}
