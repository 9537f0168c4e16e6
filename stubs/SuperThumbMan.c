/*
 * Stand-in for the native game library libSuperThumbMan (the C++ game is not part of this
 * project): it implements the native methods that the Java side calls, and logs each call the
 * game receives, with its arguments, under the tag SuperThumbMan through android.util.Log.
 * It sends nothing to an order server; its replies come through PurchaseOrder.onPostFinish and
 * onPostFailed.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *fmt, ...)
{
	char line[2048];
	va_list args;
	va_start(args, fmt);
	vsnprintf(line, sizeof line, fmt, args);
	va_end(args);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "SuperThumbMan"),
				    (*env)->NewStringUTF(env, line));
}

/* Copies a Java string into buf; null gives "null". */
static const char *text(JNIEnv *env, jstring value, char *buf, size_t size)
{
	if (value == NULL) {
		snprintf(buf, size, "null");
	} else {
		const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
		snprintf(buf, size, "%s", chars);
		(*env)->ReleaseStringUTFChars(env, value, chars);
	}
	return buf;
}

JNIEXPORT jstring JNICALL Java_com_calviria_iap_PurchaseManager_nativeStoreData(JNIEnv *env, jobject self)
{
	report(env, "nativeStoreData()");
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_calviria_iap_PurchaseManager_nativeStorePurchaseFinish(JNIEnv *env, jobject self,
	jint returnCode, jint storeID, jstring msg)
{
	char m[512];
	report(env, "nativeStorePurchaseFinish(%d,%d,%s)", returnCode, storeID, text(env, msg, m, sizeof m));
}

JNIEXPORT void JNICALL Java_com_calviria_iap_PurchaseManager_nativeStoreQueryFinish(JNIEnv *env, jobject self,
	jint returnCode, jint storeID, jint returnStatus, jstring msg)
{
	char m[512];
	report(env, "nativeStoreQueryFinish(%d,%d,%d,%s)", returnCode, storeID, returnStatus,
	       text(env, msg, m, sizeof m));
}

JNIEXPORT void JNICALL Java_com_calviria_iap_PurchaseManager_nativeStoreExit(JNIEnv *env, jobject self, jint exitCode)
{
	report(env, "nativeStoreExit(%d)", exitCode);
}

JNIEXPORT void JNICALL Java_com_calviria_iap_PurchaseOrder_nativeCountOrderData(JNIEnv *env, jobject self,
	jstring payCode, jstring orderID, jint serviceID)
{
	char p[256], o[256];
	report(env, "nativeCountOrderData(%s,%s,%d)", text(env, payCode, p, sizeof p), text(env, orderID, o, sizeof o),
	       serviceID);
}

JNIEXPORT void JNICALL Java_com_calviria_iap_PurchaseOrder_nativeCheckOrderData(JNIEnv *env, jobject self,
	jstring payCode, jstring orderID, jint serviceID)
{
	char p[256], o[256];
	report(env, "nativeCheckOrderData(%s,%s,%d)", text(env, payCode, p, sizeof p), text(env, orderID, o, sizeof o),
	       serviceID);
}

JNIEXPORT void JNICALL Java_com_calviria_iap_PurchaseOrder_nativeFailOrderData(JNIEnv *env, jobject self,
	jstring payCode, jstring orderID, jint serviceID, jint errorCode, jstring msg)
{
	char p[256], o[256], m[512];
	report(env, "nativeFailOrderData(%s,%s,%d,%d,%s)", text(env, payCode, p, sizeof p),
	       text(env, orderID, o, sizeof o), serviceID, errorCode, text(env, msg, m, sizeof m));
}
