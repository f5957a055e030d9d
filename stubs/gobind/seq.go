// Stand-in for gomobile's runtime: the helpers of gobind.py's exports.
package main

/*
#include <jni.h>

static jsize length(JNIEnv *e, jobject a) { return a ? (*e)->GetArrayLength(e, a) : 0; }
static void getBytes(JNIEnv *e, jobject a, jsize n, void *p) { if (n) (*e)->GetByteArrayRegion(e, a, 0, n, p); }
static jobject newBytes(JNIEnv *e, jsize n, void *p) {
	jbyteArray a = (*e)->NewByteArray(e, n);
	(*e)->SetByteArrayRegion(e, a, 0, n, p);
	return a;
}
static jsize stringLength(JNIEnv *e, jobject s) { return s ? (*e)->GetStringLength(e, s) : 0; }
static void getString(JNIEnv *e, jobject s, jsize n, void *p) { if (n) (*e)->GetStringRegion(e, s, 0, n, p); }
static jobject newString(JNIEnv *e, char *s) { return (*e)->NewStringUTF(e, s); }
static jint refnum(JNIEnv *e, jobject o) {
	return !o ? 0 : (*e)->CallIntMethod(e, o, (*e)->GetMethodID(e, (*e)->GetObjectClass(e, o), "incRefnum", "()I"));
}
static jobject newProxy(JNIEnv *e, char *class, jint refnum) {
	jclass c = (*e)->FindClass(e, class);
	return (*e)->NewObject(e, c, (*e)->GetMethodID(e, c, "<init>", "(I)V"), refnum);
}
static void throwException(JNIEnv *e, char *message) {
	(*e)->ThrowNew(e, (*e)->FindClass(e, "java/lang/Exception"), message);
}
*/
import "C"

import (
	"runtime/cgo"
	"unicode/utf16"
	"unsafe"
)

func ptr[T any](s []T) unsafe.Pointer {
	if len(s) == 0 {
		return nil
	}
	return unsafe.Pointer(&s[0])
}

func cString(s string) *C.char { return (*C.char)(ptr(append([]byte(s), 0))) }

func goBytes(env *C.JNIEnv, array C.jobject) []byte {
	b := make([]byte, C.length(env, array))
	C.getBytes(env, array, C.jsize(len(b)), ptr(b))
	return b
}

func jBytes(env *C.JNIEnv, b []byte) C.jobject {
	if b == nil {
		return 0
	}
	return C.newBytes(env, C.jsize(len(b)), ptr(b))
}

func goString(env *C.JNIEnv, s C.jobject) string {
	u := make([]uint16, C.stringLength(env, s))
	C.getString(env, s, C.jsize(len(u)), ptr(u))
	return string(utf16.Decode(u))
}

func jString(env *C.JNIEnv, s string) C.jobject { return C.newString(env, cString(s)) }

func ref[T any](env *C.JNIEnv, proxy C.jobject) *T {
	return cgo.Handle(C.refnum(env, proxy)).Value().(*T)
}

func proxy(env *C.JNIEnv, class string, v any) C.jobject {
	return C.newProxy(env, cString(class), C.jint(cgo.NewHandle(v)))
}

func throw(env *C.JNIEnv, err error) bool {
	if err != nil {
		C.throwException(env, cString(err.Error()))
	}
	return err != nil
}

//export Java_go_Seq_destroyRef
func Java_go_Seq_destroyRef(env *C.JNIEnv, class C.jclass, refnum C.jint) { cgo.Handle(refnum).Delete() }

func main() {}
