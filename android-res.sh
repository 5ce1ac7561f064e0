#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin
# has copied every AAR to target/aar-files/{main,test}/. It
#  1. unzips each AAR to target/aars/<scope>/<name>/ and puts its classes.jar (+ libs/*.jar)
#     into target/classes (test-only AARs such as androidx.test:monitor: target/test-classes);
#  2. rewrites the few aapt2-only forms that newer AARs use, then runs Debian's aapt over
#     src/main/res + every AAR's res/ against framework-res.apk (API 29): R.java for the app
#     package and for every library package, and target/resources.apk;
#  3. writes com/android/tools/test_config.properties, which Robolectric reads from the class path;
#  4. builds the card-lib JNI stand-in (stubs/jni/card-lib.c) into target/native.
# Needs: apt-get install aapt android-framework-res unzip (and gcc, for the JNI stand-in)
set -euo pipefail
pkg="$1"
cd "$(dirname "$0")"
base="$PWD" t="$PWD/target"
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "android-res.sh: run: apt-get install aapt android-framework-res" >&2; exit 1
fi

# start the class dirs afresh too (javac recompiles everything anyway, as R.java is new each build):
# no class of an AAR version dropped since the last build can linger
rm -rf "$t/aars" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
for scope in main test; do
  out="$t/classes"; if [ "$scope" = test ]; then out="$t/test-classes"; fi
  for f in "$t/aar-files/$scope"/*.aar; do
    if [ ! -f "$f" ]; then continue; fi
    d="$t/aars/$scope/$(basename "$f" .aar)"
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    rm "$f"                      # copied afresh by every build, so no stale AAR lingers
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
  done
done

res=(-S src/main/res) pkgs=()
for d in "$t/aars/main"/*; do
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # what aapt2 accepts and aapt 10 does not, in newer AARs:
    #  <id name=".."/> shorthand (lifecycle >= 2.3, savedstate >= 1.1); format= on a framework attr
    #  (constraintlayout 2.x: 'Attribute "android:alpha" has already been defined'); android:lStar (API 31,
    #  core >= 1.7): a local attr android_lStar keeps the R field core reads (ColorStateListItem_android_lStar);
    #  @id/ used before its @+id/ (material 1.3+ layouts)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)" */>#<attr name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*" */>#<attr name="\1"/>#g' \
      -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  # an R class for the AAR's package, unless its R.txt says its code uses none
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ] && { [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; }; then pkgs+=("$p"); fi
done
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$fw" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.apk"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=$pkg
PROPS

# the card-lib JNI stand-in (stubs/jni), loaded by com.galvizo.utilities.CommandAPDU
jdk="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
mkdir -p "$t/native"
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o "$t/native/libcard-lib.so" stubs/jni/card-lib.c
