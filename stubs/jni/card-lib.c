/*
 * Stand-in for the native card-lib behind com.galvizo.utilities.CommandAPDU (stubs/, built by
 * android-res.sh into target/native/libcard-lib.so). It serves placeholder commands of its own,
 * not the library's: each command is the five bytes 90 <ins> 00 00 00, one instruction byte per
 * command, which the card stand-ins in stubs/devices answer. The two ad unit names are the
 * placeholder unit that the Mobile Ads stand-in accepts.
 */
#include <jni.h>

static jbyteArray command(JNIEnv *env, jbyte ins) {
    jbyte apdu[5] = {(jbyte) 0x90, ins, 0x00, 0x00, 0x00};
    jbyteArray out = (*env)->NewByteArray(env, 5);
    (*env)->SetByteArrayRegion(env, out, 0, 5, apdu);
    return out;
}

#define COMMAND(name, ins) \
    JNIEXPORT jbyteArray JNICALL Java_com_galvizo_utilities_CommandAPDU_##name(JNIEnv *env, jclass cls) { \
        return command(env, ins); \
    }

COMMAND(nn, 0x01)
COMMAND(qw, 0x02)
COMMAND(uu, 0x03)
COMMAND(aaaa, 0x04)
COMMAND(mgaa, 0x05)
COMMAND(mgbb, 0x06)
COMMAND(mgcc, 0x07)
COMMAND(bttt, 0x08)
COMMAND(hhhh, 0x09)
COMMAND(mm, 0x0A)
COMMAND(iu, 0x0B)
COMMAND(itrb, 0x0C)
COMMAND(itrbnw, 0x0D)
COMMAND(aa, 0x0E)
COMMAND(bbbb, 0x0F)
COMMAND(hbz, 0x10)
COMMAND(nextbz, 0x11)
COMMAND(uuuu, 0x12)
COMMAND(uy, 0x13)
COMMAND(cccc, 0x14)
COMMAND(dddd, 0x15)

JNIEXPORT jstring JNICALL Java_com_galvizo_utilities_CommandAPDU_adBanner2(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "ca-app-pub-0000000000000000/0000000000");
}

JNIEXPORT jstring JNICALL Java_com_galvizo_utilities_CommandAPDU_adBanner3(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "ca-app-pub-0000000000000000/0000000000");
}
