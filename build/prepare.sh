#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): takes the classes out of each AAR that
# maven-dependency-plugin copied to target/aars, then runs Debian's aapt over the app's and
# the AARs' resources. It writes the R classes to target/generated-sources/r, the resource apk
# to target/resources.ap_ and Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="${1:-$base/target}"
mkdir -p "$t/aar" "$t/aar-classes" "$t/classes" "$t/generated-sources/r"

res_args=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # The data-binding AAR's placeholder mapper must not shadow the project's own.
    # (unzip ends with 11 when an excluded name is not in the jar.)
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$t/aar-classes" -x 'META-INF/*' 'android/databinding/DataBinderMapperImpl.class' \
        || [ $? -eq 11 ]
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

cp -r "$t/aar-classes/." "$t/classes/"

# R packages the app's own code imports, beside com.lanrolio.kexin.
pkgs+=(com.example.base com.example.cart com.example.goods com.example.mine com.example.message
       com.lanrolio.publish com.lanrolio.search io.norrorel.orders com.netease.nim.uikit
       com.jzxiang.pickerview)
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

# The native ffmpeg libraries welrevel.ffmpegcldemo loads can't be had: stubs/native stands in.
mkdir -p "$t/native"
jh=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$jh/include" -I"$jh/include/linux" "$base/stubs/native/ffmpeginvoke.c" -o "$t/native/libffmpeginvoke.so"
gcc -shared -fPIC "$base/stubs/native/ffmpeg.c" -o "$t/native/libffmpeg.so"
# android-gif-drawable's native decoder: Android builds only in its AAR, so stubs/native stands in.
gcc -shared -fPIC -I"$jh/include" -I"$jh/include/linux" "$base/stubs/native/gif.c" -o "$t/native/libpl_droidsonroids_gif.so"

mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.lanrolio.kexin
PROPS
