/* Stand-in for the native SX engine (libsx): exporters write a plain output file and report
 * progress and completion through the bridge callbacks; the player and render calls draw nothing;
 * Python calls answer from the files of the installed library data, or empty. */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static JavaVM *vm;
static char python_path[4096];

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *jvm, void *reserved) { vm = jvm; return JNI_VERSION_1_6; }

/* ---- SXAndroidBridge ---- */
#define BRIDGE(name) Java_com_meltatia_androidbridge_SXAndroidBridge_##name
JNIEXPORT void JNICALL BRIDGE(nativePipeSTDErrToLogcat)(JNIEnv *e, jclass c) {}
JNIEXPORT void JNICALL BRIDGE(nativePipeSTDOutToLogcat)(JNIEnv *e, jclass c) {}
JNIEXPORT void JNICALL BRIDGE(nativeSetApplicationContext)(JNIEnv *e, jclass c, jobject ctx) {}
JNIEXPORT void JNICALL BRIDGE(nativeSetLogLevel)(JNIEnv *e, jclass c, jint level) {}
JNIEXPORT void JNICALL BRIDGE(nativeSetTaskManagerCachePath)(JNIEnv *e, jclass c, jstring path) {}
JNIEXPORT void JNICALL BRIDGE(nativeSetPythonSharedPath)(JNIEnv *e, jclass c, jstring path) {
    const char *p = (*e)->GetStringUTFChars(e, path, 0);
    snprintf(python_path, sizeof python_path, "%s", p);
    (*e)->ReleaseStringUTFChars(e, path, p);
}

/* ---- SXPythonInterpreter: the answer of <module>.<func> is the file <python path>/<module as dirs>/<func>.json ---- */
JNIEXPORT jstring JNICALL Java_com_meltatia_androidbridge_python_SXPythonInterpreter_nativeExecuteFunction(
        JNIEnv *e, jclass c, jstring func, jstring module, jobjectArray args) {
    const char *f = (*e)->GetStringUTFChars(e, func, 0), *m = (*e)->GetStringUTFChars(e, module, 0);
    char path[8192];
    int n = snprintf(path, sizeof path, "%s/", python_path);
    for (const char *s = m; *s && n < 8000; s++) path[n++] = *s == '.' ? '/' : *s;
    snprintf(path + n, sizeof path - n, "/%s.json", f);
    (*e)->ReleaseStringUTFChars(e, func, f);
    (*e)->ReleaseStringUTFChars(e, module, m);
    char *buf = calloc(1, 1);
    size_t len = 0;
    FILE *in = fopen(path, "rb");
    if (in) {
        char chunk[4096];
        size_t r;
        while ((r = fread(chunk, 1, sizeof chunk, in)) > 0) {
            buf = realloc(buf, len + r + 1);
            memcpy(buf + len, chunk, r);
            len += r;
            buf[len] = 0;
        }
        fclose(in);
    }
    jstring res = (*e)->NewStringUTF(e, buf);
    free(buf);
    return res;
}

/* ---- SXPythonPlayer: ready at once, draws nothing ---- */
#define PLAYER(name) Java_com_meltatia_androidbridge_python_SXPythonPlayer_##name
JNIEXPORT jlong JNICALL PLAYER(create)(JNIEnv *e, jobject o, jstring m, jstring f, jboolean audio) { return (jlong)(intptr_t)calloc(1, sizeof(double)); }
JNIEXPORT void JNICALL PLAYER(dispose)(JNIEnv *e, jobject o, jlong p) { free((void *)(intptr_t)p); }
JNIEXPORT void JNICALL PLAYER(drawFrame)(JNIEnv *e, jobject o, jlong p) {}
JNIEXPORT void JNICALL PLAYER(pause)(JNIEnv *e, jobject o, jlong p) {}
JNIEXPORT void JNICALL PLAYER(play)(JNIEnv *e, jobject o, jlong p) {}
JNIEXPORT jdouble JNICALL PLAYER(position)(JNIEnv *e, jobject o, jlong p) { return p ? *(double *)(intptr_t)p : 0; }
JNIEXPORT void JNICALL PLAYER(seek)(JNIEnv *e, jobject o, jlong p, jdouble pos) { if (p) *(double *)(intptr_t)p = pos; }
JNIEXPORT void JNICALL PLAYER(setViewport)(JNIEnv *e, jobject o, jlong p, jint x, jint y, jint w, jint h) {}
JNIEXPORT void JNICALL PLAYER(setupViewerAsEmbedded)(JNIEnv *e, jobject o, jlong p, jint x, jint y, jint w, jint h) {}
JNIEXPORT void JNICALL PLAYER(run)(JNIEnv *e, jobject o, jlong p, jstring json) {
    jmethodID ready = (*e)->GetMethodID(e, (*e)->GetObjectClass(e, o), "onReady", "()V");
    (*e)->CallVoidMethod(e, o, ready);
}

/* ---- Exporters: a thread writes <dir>/<name>.<ext>, reports progress, then success ---- */
typedef struct {
    char path[8192];
    int gif, width, height;
    volatile int cancelled;
    int refs;
    jobject owner;
} export_job;

static void job_unref(export_job *job) {
    if (__atomic_sub_fetch(&job->refs, 1, __ATOMIC_SEQ_CST) == 0) free(job);
}

static void put16(FILE *o, int v) { fputc(v & 255, o); fputc((v >> 8) & 255, o); }

/* A one-colour GIF of width x height: 2-colour table, LZW code size 2, a clear code before every
 * two pixels keeps the codes 3 bits wide. */
static void write_gif(FILE *o, int w, int h) {
    fwrite("GIF89a", 1, 6, o);
    put16(o, w); put16(o, h);
    fputc(0x80, o); fputc(0, o); fputc(0, o);
    const unsigned char table[6] = {0x20, 0x20, 0x30, 0xff, 0xff, 0xff};
    fwrite(table, 1, 6, o);
    fputc(0x2c, o); put16(o, 0); put16(o, 0); put16(o, w); put16(o, h); fputc(0, o);
    fputc(2, o);
    unsigned char block[255];
    int blen = 0, nbits = 0;
    unsigned int acc = 0;
#define EMIT(code) do { acc |= (unsigned)(code) << nbits; nbits += 3; \
        while (nbits >= 8) { block[blen++] = acc & 255; acc >>= 8; nbits -= 8; \
            if (blen == 255) { fputc(255, o); fwrite(block, 1, 255, o); blen = 0; } } } while (0)
    long pixels = (long)w * h;
    for (long i = 0; i < pixels; i++) {
        if (i % 2 == 0) EMIT(4);
        EMIT(0);
    }
    EMIT(5);
    if (nbits > 0) { block[blen++] = acc & 255; }
    if (blen > 0) { fputc(blen, o); fwrite(block, 1, blen, o); }
    fputc(0, o);
    fputc(0x3b, o);
#undef EMIT
}

/* An MP4 container header with no tracks. */
static void write_mp4(FILE *o) {
    const unsigned char ftyp[] = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                                  'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    const unsigned char mdat[] = {0, 0, 0, 8, 'm', 'd', 'a', 't'};
    fwrite(ftyp, 1, sizeof ftyp, o);
    fwrite(mdat, 1, sizeof mdat, o);
}

static void *export_thread(void *arg) {
    export_job *job = arg;
    JNIEnv *e;
    (*vm)->AttachCurrentThread(vm, (void **)&e, NULL);
    jclass cls = (*e)->GetObjectClass(e, job->owner);
    jmethodID progress = (*e)->GetMethodID(e, cls, "onProgress", "(D)V");
    jmethodID success = (*e)->GetMethodID(e, cls, "onSuccess", "(Ljava/lang/String;)V");
    jmethodID error = (*e)->GetMethodID(e, cls, "onError", "(Ljava/lang/String;)V");
    FILE *o = fopen(job->path, "wb");
    if (!o) {
        if (!job->cancelled) (*e)->CallVoidMethod(e, job->owner, error, (*e)->NewStringUTF(e, "cannot write output file"));
    } else {
        if (job->gif) write_gif(o, job->width, job->height); else write_mp4(o);
        fclose(o);
        for (int i = 1; i <= 4 && !job->cancelled; i++) (*e)->CallVoidMethod(e, job->owner, progress, i / 4.0);
        if (!job->cancelled) (*e)->CallVoidMethod(e, job->owner, success, (*e)->NewStringUTF(e, job->path));
    }
    if ((*e)->ExceptionCheck(e)) (*e)->ExceptionClear(e);
    (*e)->DeleteGlobalRef(e, job->owner);
    (*vm)->DetachCurrentThread(vm);
    job_unref(job);
    return NULL;
}

static jlong job_create(JNIEnv *e, jstring dir, jstring name, const char *ext, int w, int h) {
    export_job *job = calloc(1, sizeof *job);
    const char *d = (*e)->GetStringUTFChars(e, dir, 0), *n = (*e)->GetStringUTFChars(e, name, 0);
    snprintf(job->path, sizeof job->path, "%s/%s%s", d, n, ext);
    (*e)->ReleaseStringUTFChars(e, dir, d);
    (*e)->ReleaseStringUTFChars(e, name, n);
    job->gif = !strcmp(ext, ".gif");
    job->width = w > 0 ? w : 1;
    job->height = h > 0 ? h : 1;
    job->refs = 1;
    return (jlong)(intptr_t)job;
}

static void job_start(JNIEnv *e, jobject owner, jlong ptr) {
    export_job *job = (export_job *)(intptr_t)ptr;
    job->owner = (*e)->NewGlobalRef(e, owner);
    __atomic_add_fetch(&job->refs, 1, __ATOMIC_SEQ_CST);
    pthread_t t;
    pthread_create(&t, NULL, export_thread, job);
    pthread_detach(t);
}

#define GIF(name) Java_com_meltatia_androidbridge_exporter_SXGIFExporter_##name
#define MP4(name) Java_com_meltatia_androidbridge_exporter_SXMP4Exporter_##name
JNIEXPORT jlong JNICALL GIF(nativeCreate)(JNIEnv *e, jobject o, jstring dir, jstring name, jint w, jint h) { return job_create(e, dir, name, ".gif", w, h); }
JNIEXPORT void JNICALL GIF(nativeStart)(JNIEnv *e, jobject o, jlong p, jstring json, jint mediaType) { job_start(e, o, p); }
JNIEXPORT void JNICALL GIF(nativeCancel)(JNIEnv *e, jobject o, jlong p) { ((export_job *)(intptr_t)p)->cancelled = 1; }
JNIEXPORT void JNICALL GIF(nativeRelease)(JNIEnv *e, jobject o, jlong p) { job_unref((export_job *)(intptr_t)p); }
JNIEXPORT jlong JNICALL MP4(nativeCreate)(JNIEnv *e, jobject o, jstring dir, jstring name, jint w, jint h, jint fps, jint bitrate, jboolean audio) { return job_create(e, dir, name, ".mp4", w, h); }
JNIEXPORT void JNICALL MP4(nativeStart)(JNIEnv *e, jobject o, jlong p, jstring json) { job_start(e, o, p); }
JNIEXPORT void JNICALL MP4(nativeCancel)(JNIEnv *e, jobject o, jlong p) { ((export_job *)(intptr_t)p)->cancelled = 1; }
JNIEXPORT void JNICALL MP4(nativeRelease)(JNIEnv *e, jobject o, jlong p) { job_unref((export_job *)(intptr_t)p); }
