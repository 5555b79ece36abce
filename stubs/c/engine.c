/* Stand-in for the native engine (renderer, synth, pitch analyzer): it draws and plays nothing,
 * and only keeps the playback state the Java side polls. Process-global, guarded by one mutex. */
#include <jni.h>
#include <pthread.h>

/* Progress in bar units; the same value as R.integer.progress_bar_max. */
#define PROGRESS_MAX 10000
/* Each nGetGameState call while playing (one per frame) advances 10 units x the speed ratio. */
#define STEP 10.0f

#define GAME(ret, name) JNIEXPORT ret JNICALL Java_com_pritetor_tabflow_activities_game_GameActivity_##name
#define VIEW(ret, cls, name) JNIEXPORT ret JNICALL Java_com_pritetor_tabflow_activities_game_##cls##_##name
#define NOARG(name) GAME(void, name)(JNIEnv *env, jobject self) {}
#define FLAG(name, var) GAME(void, name)(JNIEnv *env, jobject self, jboolean v) { var = v; }

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int created, playing, autoRepeat, metronome, silent, midiExternal, analyzerOn;
static int track, soloTrack, solo, volumeTrack, volume;
static float progress, speed = 1, maxSpeed, leadIn, width, height, refHeight, zoom = 1;
static float segStart = -1, segEnd = -1, swipeX, swipeY;
static jobject surface;

JNIEXPORT jboolean JNICALL Java_com_pritetor_tabflow_activities_splash_LoadGameActivity_nCreateGame(
        JNIEnv *env, jobject self, jbyteArray playbackInfo, jbyteArray tabData, jfloat max) {
    pthread_mutex_lock(&lock);
    created = tabData != NULL && (*env)->GetArrayLength(env, tabData) > 0;
    maxSpeed = max;
    progress = 0;
    speed = 1; /* a new game starts at normal speed, as the speed bar does */
    playing = 0;
    pthread_mutex_unlock(&lock);
    return created ? JNI_TRUE : JNI_FALSE;
}

/* Bits 0-15: progress, bit 16: playing, bits 20+: MIDI bytes written to buf (always 0 here). */
GAME(jlong, nGetGameState)(JNIEnv *env, jobject self, jbyteArray buf) {
    pthread_mutex_lock(&lock);
    if (playing) {
        progress += STEP * speed;
        if (progress >= PROGRESS_MAX) {
            if (autoRepeat) {
                progress -= PROGRESS_MAX;
            } else {
                progress = PROGRESS_MAX;
                playing = 0;
            }
        }
    }
    jlong state = (jlong) (int) progress | (playing ? 0x10000 : 0);
    pthread_mutex_unlock(&lock);
    return state;
}

GAME(void, nPlay)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    playing = 1;
    pthread_mutex_unlock(&lock);
}

GAME(void, nPause)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    playing = 0;
    pthread_mutex_unlock(&lock);
}

GAME(void, nRewind)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    progress = 0;
    pthread_mutex_unlock(&lock);
}

/* Rounded, so that bar -> fraction -> bar gives back the same bar value. */
GAME(void, nSetProgress)(JNIEnv *env, jobject self, jfloat f) {
    pthread_mutex_lock(&lock);
    progress = (int) ((f < 0 ? 0 : f > 1 ? 1 : f) * PROGRESS_MAX + 0.5f);
    pthread_mutex_unlock(&lock);
}

GAME(void, nSetSpeed)(JNIEnv *env, jobject self, jfloat v) { speed = v; }
GAME(void, nSetLeadInTime)(JNIEnv *env, jobject self, jfloat v) { leadIn = v; }

GAME(void, nSetSurface)(JNIEnv *env, jobject self, jobject s, jfloat w, jfloat h, jfloat ref) {
    if (surface != NULL) (*env)->DeleteGlobalRef(env, surface);
    surface = s != NULL ? (*env)->NewGlobalRef(env, s) : NULL;
    width = w;
    height = h;
    refHeight = ref;
}

GAME(void, nClearSurface)(JNIEnv *env, jobject self) {
    if (surface != NULL) (*env)->DeleteGlobalRef(env, surface);
    surface = NULL;
}

NOARG(nInit)
NOARG(nDestroy)
NOARG(nOnStart)
NOARG(nOnResume)

GAME(jboolean, nInitAudioAnalyzer)(JNIEnv *env, jobject self) { return JNI_TRUE; }
GAME(void, nStartAudioAnalyzer)(JNIEnv *env, jobject self) { analyzerOn = 1; }
GAME(void, nStopAudioAnalyzer)(JNIEnv *env, jobject self) { analyzerOn = 0; }

FLAG(nInitMidi, midiExternal)
FLAG(nSetAutoRepeat, autoRepeat)
FLAG(nToggleMetronome, metronome)
FLAG(nSetSilent, silent)

GAME(void, nSelectTrack)(JNIEnv *env, jobject self, jint t) { track = t; }
GAME(void, nSetSolo)(JNIEnv *env, jobject self, jint t, jboolean on) { soloTrack = t; solo = on; }
GAME(void, nSetVolume)(JNIEnv *env, jobject self, jint t, jint v) { volumeTrack = t; volume = v; }
GAME(void, nResetSegLine)(JNIEnv *env, jobject self) { segStart = segEnd = -1; }

/* The loop line is the stroke's x midpoint as a fraction of the surface width; a stroke wider
 * than tall is rejected with -1. */
VIEW(jfloat, FingerView, nSetSegLine)(JNIEnv *env, jclass cls, jfloat dx, jfloat dy, jfloat midX,
        jboolean startLine) {
    if (dx > dy) return -1;
    float line = width > 0 ? midX / width : 0;
    if (startLine) segStart = line; else segEnd = line;
    return line;
}

VIEW(jfloat, TrackSurfaceView, nUpdateX)(JNIEnv *env, jclass cls) { return zoom; }
VIEW(void, TrackSurfaceView, nScale)(JNIEnv *env, jclass cls, jfloat z) { zoom = z; }
VIEW(void, TrackSurfaceView, nSwipe)(JNIEnv *env, jclass cls, jfloat x, jfloat y) { swipeX = x; swipeY = y; }
