/*
 * libcpuinfo-libs: the native side of com.welveno.android.sysinfo.CpuDataNativeProvider.
 * Reads the CPU's name and features from /proc/cpuinfo and its caches from sysfs (Linux).
 */
#include <ctype.h>
#include <dirent.h>
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define CPU_DIR "/sys/devices/system/cpu"
#define MAX_CACHES 64

/* Copies the value of the first "name : value" line of /proc/cpuinfo into out; 0 when there is none. */
static int cpuinfo_field(const char *name, char *out, size_t size) {
    FILE *f = fopen("/proc/cpuinfo", "r");
    char line[1024];
    int found = 0;
    size_t len = strlen(name);
    if (f == NULL) return 0;
    while (!found && fgets(line, sizeof line, f) != NULL) {
        char *colon = strchr(line, ':');
        char *end = line + len;
        if (colon == NULL || strncmp(line, name, len) != 0) continue;
        while (end < colon && isspace((unsigned char) *end)) end++;
        if (end != colon) continue;
        for (colon++; isspace((unsigned char) *colon); colon++) {}
        colon[strcspn(colon, "\n")] = '\0';
        snprintf(out, size, "%s", colon);
        found = 1;
    }
    fclose(f);
    return found;
}

static int read_line(const char *path, char *out, size_t size) {
    FILE *f = fopen(path, "r");
    int ok = f != NULL && fgets(out, (int) size, f) != NULL;
    if (f != NULL) fclose(f);
    if (ok) out[strcspn(out, "\n")] = '\0';
    return ok;
}

/* The size in bytes of each cache of this level and type, each shared cache counted once; NULL when none. */
static jintArray caches(JNIEnv *env, int level, const char *type) {
    char seen[MAX_CACHES][256];
    jint sizes[MAX_CACHES];
    int count = 0;
    DIR *cpus = opendir(CPU_DIR);
    struct dirent *cpu;
    if (cpus == NULL) return NULL;
    while ((cpu = readdir(cpus)) != NULL && count < MAX_CACHES) {
        int index;
        if (strncmp(cpu->d_name, "cpu", 3) != 0 || !isdigit((unsigned char) cpu->d_name[3])) continue;
        for (index = 0; count < MAX_CACHES; index++) {
            char path[512], value[256], shared[256];
            int i, known = 0;
            snprintf(path, sizeof path, CPU_DIR "/%s/cache/index%d/level", cpu->d_name, index);
            if (!read_line(path, value, sizeof value)) break;
            if (atoi(value) != level) continue;
            snprintf(path, sizeof path, CPU_DIR "/%s/cache/index%d/type", cpu->d_name, index);
            if (!read_line(path, value, sizeof value) || strcmp(value, type) != 0) continue;
            snprintf(path, sizeof path, CPU_DIR "/%s/cache/index%d/shared_cpu_list", cpu->d_name, index);
            if (!read_line(path, shared, sizeof shared)) snprintf(shared, sizeof shared, "%s", cpu->d_name);
            for (i = 0; i < count; i++) known |= strcmp(seen[i], shared) == 0;
            if (known) continue;
            snprintf(path, sizeof path, CPU_DIR "/%s/cache/index%d/size", cpu->d_name, index);
            if (!read_line(path, value, sizeof value)) continue;
            {
                char *unit;
                long size = strtol(value, &unit, 10);
                if (*unit == 'K') size *= 1024;
                else if (*unit == 'M') size *= 1024 * 1024;
                snprintf(seen[count], sizeof seen[count], "%s", shared);
                sizes[count++] = (jint) size;
            }
        }
    }
    closedir(cpus);
    if (count == 0) return NULL;
    {
        jintArray result = (*env)->NewIntArray(env, count);
        (*env)->SetIntArrayRegion(env, result, 0, count, sizes);
        return result;
    }
}

JNIEXPORT void JNICALL Java_com_welveno_android_sysinfo_CpuDataNativeProvider_initLibrary(JNIEnv *env, jobject self) {
    /* nothing to set up: every call reads the files afresh */
}

JNIEXPORT jintArray JNICALL Java_com_welveno_android_sysinfo_CpuDataNativeProvider_getL1dCaches(JNIEnv *env, jobject self) {
    return caches(env, 1, "Data");
}

JNIEXPORT jintArray JNICALL Java_com_welveno_android_sysinfo_CpuDataNativeProvider_getL1iCaches(JNIEnv *env, jobject self) {
    return caches(env, 1, "Instruction");
}

JNIEXPORT jintArray JNICALL Java_com_welveno_android_sysinfo_CpuDataNativeProvider_getL2Caches(JNIEnv *env, jobject self) {
    return caches(env, 2, "Unified");
}

JNIEXPORT jintArray JNICALL Java_com_welveno_android_sysinfo_CpuDataNativeProvider_getL3Caches(JNIEnv *env, jobject self) {
    return caches(env, 3, "Unified");
}

JNIEXPORT jintArray JNICALL Java_com_welveno_android_sysinfo_CpuDataNativeProvider_getL4Caches(JNIEnv *env, jobject self) {
    return caches(env, 4, "Unified");
}

/* The model name where the kernel gives one (x86), else the board, else the ARM implementer and part. */
JNIEXPORT jstring JNICALL Java_com_welveno_android_sysinfo_CpuDataNativeProvider_getCpuName(JNIEnv *env, jobject self) {
    char name[512] = "", implementer[64], part[64];
    if (!cpuinfo_field("model name", name, sizeof name) && !cpuinfo_field("Hardware", name, sizeof name)
            && cpuinfo_field("CPU implementer", implementer, sizeof implementer)
            && cpuinfo_field("CPU part", part, sizeof part)) {
        snprintf(name, sizeof name, "implementer %s part %s", implementer, part);
    }
    return (*env)->NewStringUTF(env, name);
}

JNIEXPORT jboolean JNICALL Java_com_welveno_android_sysinfo_CpuDataNativeProvider_hasArmNeon(JNIEnv *env, jobject self) {
    char features[2048];
    char *word;
    if (!cpuinfo_field("Features", features, sizeof features)) return JNI_FALSE;
    for (word = strtok(features, " \t"); word != NULL; word = strtok(NULL, " \t")) {
        if (strcmp(word, "neon") == 0 || strcmp(word, "asimd") == 0) return JNI_TRUE;
    }
    return JNI_FALSE;
}
