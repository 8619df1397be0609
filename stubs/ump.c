/*
 * Stand-in for the maker's native "ump" library: the Full Client engine behind UMPRepoAccessJNI and the
 * Classic 5 and 6 bridges behind BOClassic5JNI and BOClassic6JNI. Paths come in Windows form: '\' is read as '/'.
 */
#include <jni.h>
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

/* A copy of a Java string with each '\' turned into '/'; the caller frees it. */
static char *unix_path(JNIEnv *env, jstring path) {
	const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
	char *copy = strdup(chars), *c;
	(*env)->ReleaseStringUTFChars(env, path, chars);
	for (c = copy; *c; c++) {
		if (*c == '\\') *c = '/';
	}
	return copy;
}

static void throw_for(JNIEnv *env, const char *what, const char *file) {
	char message[4200];
	snprintf(message, sizeof message, "%s %s", what, file);
	(*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/Exception"), message);
}

JNIEXPORT void JNICALL Java_com_bo_rcomp_repoAccess_jni_UMPRepoAccessJNI_CreateInstance(JNIEnv *env, jobject self) {
}

JNIEXPORT void JNICALL Java_com_bo_rcomp_repoAccess_jni_UMPRepoAccessJNI_DestroyInstance(JNIEnv *env, jobject self) {
}

/* Writes the Full Client document read at outpath (its original .rep) to filename. */
JNIEXPORT void JNICALL Java_com_bo_rcomp_repoAccess_jni_UMPRepoAccessJNI_getAndWriteFcDocJNI(JNIEnv *env, jobject self,
		jstring token, jstring fcTag, jstring outpath, jstring filename) {
	char *from = unix_path(env, outpath), *to = unix_path(env, filename), buffer[8192];
	FILE *in = fopen(from, "rb"), *out = NULL;
	size_t n;
	if (in == NULL) {
		throw_for(env, "Cannot read", from);
	} else if ((out = fopen(to, "wb")) == NULL) {
		throw_for(env, "Cannot write", to);
	} else {
		while ((n = fread(buffer, 1, sizeof buffer, in)) > 0) {
			fwrite(buffer, 1, n, out);
		}
		if (fclose(out) != 0) throw_for(env, "Cannot write", to);
	}
	if (in != NULL) fclose(in);
	free(from);
	free(to);
}

static jstring new_session(JNIEnv *env) {
	static int sessions = 0;
	char id[32];
	snprintf(id, sizeof id, "classic-%d", ++sessions);
	return (*env)->NewStringUTF(env, id);
}

/* The names of the files in the folder that the system property classic.dir names. */
static jobject list_documents(JNIEnv *env) {
	jclass listClass = (*env)->FindClass(env, "java/util/ArrayList");
	jobject list = (*env)->NewObject(env, listClass, (*env)->GetMethodID(env, listClass, "<init>", "()V"));
	jmethodID add = (*env)->GetMethodID(env, listClass, "add", "(Ljava/lang/Object;)Z");
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jstring property = (jstring) (*env)->CallStaticObjectMethod(env, system,
			(*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;"),
			(*env)->NewStringUTF(env, "classic.dir"));
	char *dir, file[4200];
	DIR *folder;
	struct dirent *entry;
	struct stat info;
	if (property == NULL) return list;
	dir = unix_path(env, property);
	if ((folder = opendir(dir)) != NULL) {
		while ((entry = readdir(folder)) != NULL) {
			snprintf(file, sizeof file, "%s/%s", dir, entry->d_name);
			if (stat(file, &info) == 0 && S_ISREG(info.st_mode)) {
				jstring name = (*env)->NewStringUTF(env, entry->d_name);
				(*env)->CallBooleanMethod(env, list, add, name);
				(*env)->DeleteLocalRef(env, name);
			}
		}
		closedir(folder);
	}
	free(dir);
	return list;
}

JNIEXPORT jstring JNICALL Java_com_bo_rcomp_repoAccess_jni_BOClassic5JNI_authenticate(JNIEnv *env, jobject self) {
	return new_session(env);
}

JNIEXPORT jobject JNICALL Java_com_bo_rcomp_repoAccess_jni_BOClassic5JNI_retrieveDocuments(JNIEnv *env, jobject self) {
	return list_documents(env);
}

JNIEXPORT jstring JNICALL Java_com_bo_rcomp_repoAccess_jni_BOClassic6JNI_authenticate(JNIEnv *env, jobject self) {
	return new_session(env);
}

JNIEXPORT jobject JNICALL Java_com_bo_rcomp_repoAccess_jni_BOClassic6JNI_retrieveDocuments(JNIEnv *env, jobject self) {
	return list_documents(env);
}
